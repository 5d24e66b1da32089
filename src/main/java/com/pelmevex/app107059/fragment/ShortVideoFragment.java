/*
 * Holds the source type for the short video page in its arguments; only a factory is added to the
 * base home fragment.
 */
package com.pelmevex.app107059.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 短视频页(简单形式)：显示传入的参数
 */
public class ShortVideoFragment extends BaseHomeFragment {

    /**
     * The value is stored under "from_type", the same key the hot-list fragment uses.
     */
    public static ShortVideoFragment newInstance(int fromType) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        fragment.setArguments(args);
        return fragment;
    }
}
