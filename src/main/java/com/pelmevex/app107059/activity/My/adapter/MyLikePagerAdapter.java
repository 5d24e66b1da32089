/*
 * Creates one MyMeetFragment per page and passes the page index as the int "type" in its bundle,
 * so pages 0, 1 and 2 ask for types 0, 1 and 2. The page count and titles come from the titles
 * array.
 */
package com.pelmevex.app107059.activity.My.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app107059.fragment.my.MyMeetFragment;

/**
 * 点赞页的三页：喜欢我的、我喜欢的、相互喜欢，即邂逅列表的type 0、1、2
 */
public class MyLikePagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyLikePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The type is the position itself, so reordering titles relabels pages without changing
        // what each page requests.
        bundle.putInt("type", position);
        // Builds a fresh fragment; FragmentPagerAdapter calls getItem only when no fragment for
        // that position already exists in the manager.
        return MyMeetFragment.newInstance(bundle, null);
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
