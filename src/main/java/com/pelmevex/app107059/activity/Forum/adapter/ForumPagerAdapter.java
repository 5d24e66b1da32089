/*
 * Pages a ViewPager through the fragments held in pages, returning the stored instance for each
 * position instead of creating one. getCount and getItem both read that list, so any position
 * asked for must be below its size. Only the current page's fragment is resumed.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子页的分页：每页一个Fragment
 */
public class ForumPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();

    public ForumPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
