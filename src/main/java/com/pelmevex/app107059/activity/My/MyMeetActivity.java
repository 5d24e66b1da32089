/*
 * Shows the signed-in user's meet lists as tabs of MyMeetFragment pages, each created with a type
 * value, plus an optional filter dropdown. bindViews must run before setupViewPager, which reads
 * the toolbar, title, pager and tab views. Fragments report back through fragmentListener: when
 * AppConfig's meet filter switch is 1, it shows the status bar, creates the MeetFilterPopup once
 * and selects the reported index. Choosing an item in the popup applies that filter type to every
 * fragment. The same switch decides whether a fourth tab exists.
 */
package com.pelmevex.app107059.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.fragment.my.MyMeetFragment;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import account.UserManager;

import config.AppConfig;

import popup.MeetFilterPopup;

public class MyMeetActivity extends BaseActivity {
    public MeetFilterPopup filterPopup;
    /**
     * Tracks whether toggleFilterPopup last opened or closed the popup, and so picks the next
     * action and icon.
     */
    public boolean popupShowing = false;
    public MeetPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout matchmakerLayout;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        // Signed-out users are sent to login, and the views are never bound.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        bindViews();
        setupViewPager();
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupViewPager() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(titleText);
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        if (getIntent() != null) {
            // Maps the type extra to a tab. "0" opens index 2, the type 0 fragment; "3" opens
            // index 3; any other number opens index 0, and a missing extra is defaulted to "2"
            // first. A non-numeric extra makes Integer.valueOf throw NumberFormatException.
            String type = getIntent().getStringExtra("type");
            if (StringUtil.isEmpty(type)) {
                type = "2";
            }
            int idx = Integer.valueOf(type);
            if (idx == 0) {
                viewPager.setCurrentItem(2);
            } else if (idx == 3) {
                // Index 3 exists only when the filter switch adds a fourth fragment; otherwise
                // ViewPager clamps the index to the last page, index 2.
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        }

    }

    public LinearLayout statusLayout;
    public TextView statusText;
    public ImageView statusIcon;
    public TextView titleText;

    public final void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        titleText = findViewById(R.id.tv_toolbar_title);
        statusLayout = findViewById(R.id.ll_status_my_meet);
        statusText = findViewById(R.id.tv_status_my_meet);
        statusIcon = findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = findViewById(R.id.fl_matchmaker_meet);
        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The layout and its icon both toggle the same popup, so a tap on either behaves the same.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilterPopup();
            }
        });
        statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilterPopup();
            }
        });
    }

    /**
     * filterPopup comes from prepareFilterPopup, which only fragmentListener calls when the filter
     * switch is 1. The icon shows the up arrow while the popup is open and the down arrow after it
     * closes.
     */
    public final void toggleFilterPopup() {
        if (popupShowing) {
            popupShowing = false;
            filterPopup.dismiss();
            statusIcon.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            popupShowing = true;
            statusIcon.setImageResource(R.mipmap.ic_forum_drop_up);
            filterPopup.showAsDropDown(statusLayout);
        }
    }

    /**
     * Creates the popup only once, but sets the dismiss listener again on every call.
     */
    public final void prepareFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new MeetFilterPopup(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String s, Integer integer) {
                    // The chosen type goes to the current page first and then to every other page,
                    // so all pages share one filter. For example, with current item 1 the order is
                    // 1, 0, 2, 3.
                    statusText.setText(s);
                    filterPopup.dismiss();
                    ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).setFilterType(integer);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        if (i != viewPager.getCurrentItem()) {
                            ((MyMeetFragment) pagerAdapter.fragments.get(i)).setFilterType(integer);
                        }
                    }
                    return null;
                }
            });
        }
        // Restores the down arrow however the popup closes, including taps outside it.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statusIcon.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }

    public MyMeetFragment.OnStatusListener fragmentListener = new MyMeetFragment.OnStatusListener() {
        @Override
        public void onStatus(int idx) {
            // With the switch off, the status bar stays hidden and no popup is created.
            if (AppConfig.getInstance().getMeetFilterSwitch() == 1) {
                statusLayout.setVisibility(View.VISIBLE);
                prepareFilterPopup();
                statusText.setText(getString(R.string.like_time));
                filterPopup.setMode(3);
                filterPopup.select(idx);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Builds every page up front and keeps the instances in fragments, so the activity can reach
     * each page by index.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Titles are indexed by position, and the order matches the fragments below.
         */
        public String[] titles = new String[]{mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like), mContext.getString(R.string.like_me), mContext.getString(R.string.special_remind)};
        public ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * Positions 0 to 3 hold fragments of type 2, 1, 0 and 3. The type 3 page is added only
         * when the meet filter switch is 1.
         */
        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            Bundle bundle0 = new Bundle();
            bundle0.putInt("type", 2);
            MyMeetFragment myMeetFragment0 = MyMeetFragment.newInstance(bundle0, fragmentListener);
            fragments.add(myMeetFragment0);

            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 1);
            MyMeetFragment myMeetFragment1 = MyMeetFragment.newInstance(bundle1, fragmentListener);
            fragments.add(myMeetFragment1);


            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 0);
            MyMeetFragment myMeetFragment2 = MyMeetFragment.newInstance(bundle2, fragmentListener);
            fragments.add(myMeetFragment2);
            if (AppConfig.getInstance().getMeetFilterSwitch() == 1) {
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                MyMeetFragment myMeetFragment3 = MyMeetFragment.newInstance(bundle3, fragmentListener);
                fragments.add(myMeetFragment3);
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return (MyMeetFragment) fragments.get(1);
                case 2:
                    return (MyMeetFragment) fragments.get(2);
                case 3:
                    return (MyMeetFragment) fragments.get(3);
                case 0:
                default:
                    return (MyMeetFragment) fragments.get(0);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Three tabs, or four with the filter switch on.
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base adapter's handling, it commits a separate removal on the fragment's
            // own manager. The instance stays in fragments, so getItem returns it again when the
            // page is rebuilt.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction transactiont = fragment.getFragmentManager().beginTransaction();
            transactiont.remove(fragment);
            transactiont.commit();
        }
    }
}
