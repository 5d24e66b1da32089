/*
 * Holds the main-tab flag for the branch list page in its arguments; only this factory is added to
 * the base home fragment.
 */
package com.pelmevex.app107059.fragment.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 支部列表页(简单形式)：显示传入的参数
 */
public class ZhiBuListFragment extends BaseHomeFragment {

    /**
     * Stores the flag under "isInMaintab", the key the other factories here also use.
     */
    public static ZhiBuListFragment newInstance(boolean isInMaintab) {
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        fragment.setArguments(args);
        return fragment;
    }
}
