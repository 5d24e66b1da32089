/*
 * Holds a forum section's id, main-tab flag and title in its arguments; only this factory is added
 * to the base home fragment.
 */
package com.pelmevex.app107059.fragment.forum;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 版块页(简单形式)：显示传入的参数
 */
public class ForumPlateFragment extends BaseHomeFragment {

    /**
     * Keys are "fid", "isInMaintab" and "title"; readers must match them exactly.
     */
    public static ForumPlateFragment newInstance(int fid, boolean isInMaintab, String title) {
        ForumPlateFragment fragment = new ForumPlateFragment();
        Bundle args = new Bundle();
        args.putInt("fid", fid);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
