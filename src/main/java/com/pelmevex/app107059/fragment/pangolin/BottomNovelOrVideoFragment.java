/*
 * Adds nothing to BaseHomeFragment except a factory that sets the given bundle as the fragment's
 * arguments.
 */
package com.pelmevex.app107059.fragment.pangolin;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 小说/视频页(简单形式)：显示传入的参数
 */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
