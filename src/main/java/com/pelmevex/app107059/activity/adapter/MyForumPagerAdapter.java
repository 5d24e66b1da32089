/*
 * Gives the two pages of the user's posts screen. Titles supplies both the page count and the tab
 * labels. Position 0 builds the published-posts list and every other position builds the replies
 * list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on screen in the resumed state.
 */
package com.pelmevex.app107059.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app107059.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app107059.activity.My.myforums.MyReplyForumListFragment;

/**
 * 我的帖子的两页：发帖、回帖(标题依次取自titles)
 */
public class MyForumPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built here, but FragmentPagerAdapter calls getItem only when it holds
        // no fragment for that position yet.
        return position == 0 ? new MyPublishForumListFragment() : new MyReplyForumListFragment();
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
