package com.pelmevex.app107059.fragment.home;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 全部版块页(简单形式)
 */
public class HomeAllForumFragment extends BaseHomeFragment {
}
