/*
 * Shows a branch's column tabs. loadData asks TribeApi for the tabs of the "tid" argument, and on
 * success showTabs builds a ViewPager with one DangZhiBuChildFragment per tab, linked to a
 * TabLayout. Failures show the code on the loading view with a tap to retry. newInstance sets no
 * "tid", so getInt sends 0 in that case.
 */
package com.pelmevex.app107059.fragment.circle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.MyTribeStatusEntity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;

import api.TribeApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 党支部页：支部的各个栏目(tab)，每个栏目一个DangZhiBuChildFragment；没有tid时是自己所在的支部
 */
public class DangZhiBuFragment extends BaseHomeFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    protected void loadData() {
        mLoadingView.showLoading(false);
        // getArguments is dereferenced directly; both factories set arguments, and a missing tid
        // reads as 0.
        ApiClient.getInstance().create(TribeApi.class).getTribeTabs(getArguments().getInt("tid")).enqueue(new ApiCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> entity) {
                mLoadingView.dismissLoading();
                showTabs(entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<MyTribeStatusEntity>> call, Throwable t, int httpCode) {
                showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<MyTribeStatusEntity> entity, int ret) {
                showFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailed(int code) {
        mLoadingView.showFailed(code);
        // 加载失败重试
        mLoadingView.setOnFailedClickListener(v -> loadData());
    }

    /**
     * Views are looked up on each call, not kept in fields.
     */
    private void showTabs(MyTribeStatusEntity tribe) {
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages are created when the pager asks for them, each from the tab's id and the
                // tribe id; the captured tribe object is read at that time.
                return DangZhiBuChildFragment.newInstance(tribe.tabs.get(position).getTabid(), tribe.tribe_id);
            }

            @Override
            public int getCount() {
                // tabs must be non-null; an empty list gives a pager with no pages.
                return tribe.tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tab's info text is used as its title.
                return tribe.tabs.get(position).getTab_info();
            }
        });
        ((TabLayout) rootView.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    /**
     * Sets no "tid", so loadData requests tid 0.
     */
    public static DangZhiBuFragment newInstance(boolean isInMaintab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMaintab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when a specific branch is to be shown.
     */
    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean isInMaintab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putInt("tid", tid);
        args.putBoolean("isInMaintab", isInMaintab);
        fragment.setArguments(args);
        return fragment;
    }
}
