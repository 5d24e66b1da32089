/*
 * Sets up a screen with a toolbar and three tabs. Each tab is a page from MyLikePagerAdapter, and
 * TabLayout takes its labels from titles through the ViewPager. init binds ButterKnife but still
 * looks up each view itself, and onDestroy releases that binding, which needs init to have run.
 * The back icon and the back key both just finish the activity.
 */
package com.pelmevex.app107059.activity.My;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.adapter.MyLikePagerAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.wedgit.PaiViewPager;

/**
 * 点赞页面.,
 */

public class MyLikeActiivty extends BaseActivity {

    /**
     * Tab labels, one per page given to the pager adapter; their order sets the page order.
     */
    private final String[] titles = {"喜欢我的", "我喜欢的", "相互喜欢"};
    private TabLayout tabLayout;
    private PaiViewPager viewPager;
    private Toolbar toolbar;
    private ImageView backButton;
    private MyLikePagerAdapter pagerAdapter;
    private Unbinder unbinder;
    /**
     * Index of the selected page, written by the page-change listener below.
     */
    private int currentPage = 0;
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like);
        unbinder = ButterKnife.bind(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (PaiViewPager) findViewById(R.id.viewpager);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        backButton = (ImageView) findViewById(R.id.iv_finish);

        // Removes the toolbar's default start and end insets so its content reaches both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlidrCanBack();
        // With three pages, a limit of 3 keeps every page alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new MyLikePagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
