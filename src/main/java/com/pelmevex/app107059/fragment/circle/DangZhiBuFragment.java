package com.pelmevex.app107059.fragment.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 党支部页(简单形式)：显示传入的参数
 */
public class DangZhiBuFragment extends BaseHomeFragment {

    public static DangZhiBuFragment newInstance(boolean isInMaintab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        fragment.setArguments(args);
        return fragment;
    }

    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean isInMaintab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putInt("tid", tid);
        args.putBoolean("isInMaintab", isInMaintab);
        fragment.setArguments(args);
        return fragment;
    }
}
