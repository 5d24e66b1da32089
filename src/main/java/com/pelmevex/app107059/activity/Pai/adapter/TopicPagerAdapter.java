/*
 * Backs a view pager with one topic list fragment per title. The titles array fixes the page count
 * and the tab labels, and each page's content depends only on its index.
 */
package com.pelmevex.app107059.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app107059.fragment.pai.PaiTopicListFragment;

/**
 * One topic list page per title: page 0 the topic ranking, page 1 the latest topics.
 */
public class TopicPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public TopicPagerAdapter(FragmentManager fm, String[] titles) {
        // Only the visible page reaches the resumed state; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return PaiTopicListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
