/*
 * Shows a bottom sheet holding a two-page pager for a classified entry: page 0 is a
 * ClassifyManagerFragment and page 1 is a ClassifyRefreshFragment. The three show methods store
 * the entity and mode, then add the dialog in a commit that allows state loss. onStart then makes
 * the sheet background transparent, selects the stored page, pushes the entity into the existing
 * fragments and passes the mode and top selection on. Both child fragments receive the shared
 * handler and send codes back: 0 dismisses, 1 and 2 switch page 1 into that mode and scroll to it,
 * and 3 dismisses and posts a ClassifyInfoUpdateEvent.
 */
package com.pelmevex.app107059.classify.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app107059.classify.fragment.ClassifyManagerFragment;
import com.pelmevex.app107059.classify.fragment.ClassifyRefreshFragment;
import com.pelmevex.app107059.wedgit.vpbs.ViewPagerBottomSheetDialogFragment;

import lib.base.common.event.classify.ClassifyInfoUpdateEvent;

public class ClassifyBottomSheetDialog extends ViewPagerBottomSheetDialogFragment {
    public CustomViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public ClassifyBottomEntity bottomEntity;
    /**
     * 0 opens on the manager page and 1 on the refresh page, because onStart uses the value
     * directly as the pager index.
     */
    public int showMode = 0;
    public int topPosition;
    public boolean selected;
    public int topLocation;
    /**
     * True only after showWithTopPosition. It makes onStart apply mode 3 together with the stored
     * top location, position and selection.
     */
    public boolean hasTopPosition;
    /**
     * Returning false lets the Handler's own handleMessage run as well, and a plain Handler's
     * version does nothing.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dismissAllowingStateLoss();
                    break;
                case 1:
                    pagerAdapter.applyShowMode(1);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 2:
                    pagerAdapter.applyShowMode(2);
                    viewPager.setCurrentItem(1, true);
                    break;
                case 3:
                    dismissAllowingStateLoss();
                    // This reads bottomEntity's info id, position and index, so one of the show
                    // methods must have set the entity first.
                    MyApplication.getBus().post(new ClassifyInfoUpdateEvent(1, bottomEntity.getInfo_id(), bottomEntity.getPosition(), bottomEntity.getIndex()));
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_classify_bottom_sheet, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so refreshFragments and applyShowMode reach
        // fragments that were created earlier.
        viewPager.setOffscreenPageLimit(2);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the Material bottom sheet container. Clearing its background lets
        // the inflated layout's own background show.
        Window window = getDialog().getWindow();
        if (window != null) {
            View view = window.findViewById(R.id.design_bottom_sheet);
            if (view != null) {
                view.setBackgroundResource(android.R.color.transparent);
            }
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(showMode);
            if (pagerAdapter != null) {
                pagerAdapter.refreshFragments();
                if (showMode == 1) {// 如果需要显示第二个tab页面
                    if (hasTopPosition) { // 如果有置顶参数
                        // Mode 3 sets the mode without a refresh, and setTopSelection then passes
                        // on the stored location, position and selection.
                        pagerAdapter.applyShowMode(3);
                        pagerAdapter.setTopSelection(topLocation, topPosition, selected);
                    } else
                        pagerAdapter.applyShowMode(1);
                }
            }
        }
    }

    /**
     * Resets the mode and top flag so a reused dialog opens on page 0. It adds itself under its
     * simple class name only when not yet added, then commits allowing state loss. It returns at
     * once when the manager or the entity is null.
     */
    public void show(FragmentManager manager, ClassifyBottomEntity mEntity) {
        if (manager == null || mEntity == null)
            return;
        showMode = 0;
        hasTopPosition = false;
        bottomEntity = mEntity;
        FragmentTransaction transaction = manager.beginTransaction();
        if (!isAdded()) {
            transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();
        getContext();
    }

    /**
     * Same as show, but opens on the refresh page in mode 1.
     */
    public void showWithTab(FragmentManager manager, ClassifyBottomEntity mEntity) {
        if (manager == null || mEntity == null)
            return;
        showMode = 1;
        hasTopPosition = false;
        bottomEntity = mEntity;
        FragmentTransaction transaction = manager.beginTransaction();
        if (!isAdded()) {
            transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();
        getContext();
    }

    /**
     * Like showWithTab, but also stores the top location, position and selection for onStart to
     * apply as mode 3.
     */
    public void showWithTopPosition(FragmentManager manager, ClassifyBottomEntity mEntity, int topPosition, int topLocation, boolean selected) {
        if (manager == null || mEntity == null)
            return;
        showMode = 1;
        hasTopPosition = true;
        this.topPosition = topPosition;
        this.topLocation = topLocation;
        bottomEntity = mEntity;
        this.selected = selected;
        FragmentTransaction transaction = manager.beginTransaction();
        if (!isAdded()) {
            transaction.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
        }
        transaction.commitAllowingStateLoss();
        getContext();
    }

    /**
     * Holds the mode and top selection until the refresh fragment exists. While that fragment is
     * null, the setters keep values in fields that getItem copies into its bundle. Once it exists,
     * they call the fragment directly.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public int topLocation = 1;
        public int topPosition = 0;
        public boolean selected;
        public String[] titles = new String[]{"审核中", "显示中"};
        public int showMode;
        public ClassifyManagerFragment managerFragment;
        public ClassifyRefreshFragment refreshFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is created once and cached, so later calls return the same instance.
            // Its bundle holds the entity, mode and top values current at creation.
            if (position == 1) {
                if (refreshFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("showMode", showMode);
                    bundle.putSerializable("bottomEntity", bottomEntity);
                    // The int values are boxed to Integer and stored as Serializable values under
                    // these keys.
                    bundle.putSerializable("topLocation", topLocation);
                    bundle.putSerializable("topPosition", topPosition);
                    bundle.putBoolean("isSelected", selected);
                    refreshFragment = ClassifyRefreshFragment.newInstance(bundle, handler);
                }
                return refreshFragment;
            }
            if (managerFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bottomEntity", bottomEntity);
                managerFragment = ClassifyManagerFragment.newInstance(bundle, handler);
            }
            return managerFragment;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        public void refreshFragments() {
            if (managerFragment != null) {
                managerFragment.setBottomEntity(bottomEntity);
            }
            if (refreshFragment != null) {
                refreshFragment.setBottomEntity(bottomEntity);
            }

        }

        public void applyShowMode(int showMode) {
            if (refreshFragment != null) {
                refreshFragment.setShowMode(showMode);
                // Mode 3 is stored without a refresh; any other mode refreshes the fragment at
                // once.
                if (showMode != 3)
                    refreshFragment.refresh();
            } else {
                this.showMode = showMode;
            }
        }

        public void setTopSelection(int topLocation, int topPosition, boolean selected) {
            if (refreshFragment != null) {
                refreshFragment.setTopSelection(topLocation, topPosition, selected);
            } else {
                this.topLocation = topLocation;
                this.topPosition = topPosition;
                this.selected = selected;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            // After the superclass detaches the page, the fragment is also removed through its own
            // manager in a separate committed transaction.
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by position, and only 0 and 1 exist, matching getCount.
            return titles[position];
        }
    }
}
