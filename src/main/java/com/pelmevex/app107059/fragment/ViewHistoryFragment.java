package com.pelmevex.app107059.fragment;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 浏览历史(简单形式)：显示页面名和传入的参数
 */
public class ViewHistoryFragment extends BaseHomeFragment {
}
