/*
 * Shows the signed-in user's own forum posts as two tabs, with a ViewPager filled by
 * MyForumPagerAdapter and a TabLayout linked to it. init inflates the layout and binds the views.
 * When nobody is logged in, it opens LoginActivity and finishes before any tab setup. Otherwise it
 * enables slide-back and calls initView to build the pages and title. The close area and the back
 * key both just finish the activity.
 */
package com.pelmevex.app107059.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.adapter.MyForumPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app107059.base.BaseActivity;

import account.UserManager;

public class MyForumActivity extends BaseActivity {
    public MyForumPagerAdapter adapter;
    /**
     * Static and shared by every instance; the array order is the tab order, and its length sets
     * how many pages the adapter is given.
     */
    public static String[] tabTitles = {"发帖", "回帖"};


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        // Binding has to follow setContentView, or the annotated views cannot be found.
        ButterKnife.bind(this);
        if (!UserManager.getInstance().isLogin()) {
            Intent it = new Intent(mContext, LoginActivity.class);
            startActivity(it);
            finish();
            // Returning here keeps initView from building an adapter for an activity that is
            // already finishing.
            return;
        }
        setSlideBack();
        initView();

    }

    @Override
    public void setAppTheme() {

    }

    public final void initView() {
        tv_title.setText("我的帖子");
        adapter = new MyForumPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(adapter);
        // With only two tabs, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title); // 设置统一的标题样式
    }


    /**
     * Finishes directly instead of calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
