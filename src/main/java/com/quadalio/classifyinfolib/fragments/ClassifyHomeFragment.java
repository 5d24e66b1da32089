package com.quadalio.classifyinfolib.fragments;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 分类信息页(简单形式)
 */
public class ClassifyHomeFragment extends BaseHomeFragment {
}
