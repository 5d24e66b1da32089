/*
 * Shows two topic lists as swipeable tabs, titled by topicTitles, with a button that closes the
 * screen. init sets the layout and binds the views with ButterKnife. It then builds the pager and
 * tabs and attaches the close listener. Binding must come first because those later steps use the
 * bound fields.
 */
package com.pelmevex.app107059.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.adapter.TopicPagerAdapter;
import com.pelmevex.app107059.base.BaseActivity;

public class PaiTopicSquareActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * There are two titles, so the adapter receives two tab labels, and their order sets the tab
     * order.
     */
    private static final String[] topicTitles = {"话题排行榜", "最新话题"};
    private TopicPagerAdapter adapter;
    @Override
    protected void initLayout() {

    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paitopicsquare);
        ButterKnife.bind(this);
        setSlidrCanBack();
        clearCurrentActivity();
        requestGlobalAd();
    }

    private void clearCurrentActivity() {
        // A limit of 2 keeps pages beyond the current one alive, so with two tabs neither page is
        // destroyed while swiping.
        viewpager.setOffscreenPageLimit(2);
        adapter = new TopicPagerAdapter(getSupportFragmentManager(), topicTitles);
        viewpager.setAdapter(adapter);
        tabLayout.setTabTextColors(Color.GRAY, Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // Starts on the first tab, the ranking list.
        viewpager.setCurrentItem(0);
    }



    private void requestGlobalAd() {
        // The only work done here is wiring rl_finish to close the activity.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
