/*
 * Holds the hot-list type and the source type in its arguments; the class adds only this factory
 * to its base home fragment.
 */
package com.pelmevex.app107059.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 本周/本月热门(简单形式)：显示传入的参数
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {

    /**
     * Readers must use the exact keys "hot_type" and "from_type"; a missing key reads as 0 through
     * getInt.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int fromType) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putInt("hot_type", hotType);
        args.putInt("from_type", fromType);
        fragment.setArguments(args);
        return fragment;
    }
}
