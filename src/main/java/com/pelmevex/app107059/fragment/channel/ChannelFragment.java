/*
 * Shows a channel page. loadData requests the channel by the "channel_id" int and "cid" string in
 * the arguments, then showTabs sets the title, builds one child page per column that createColumn
 * can map, and binds them to a ViewPager and tab strip. On failure the loading view shows the code
 * and a tap retries loadData. The three factories differ only in which argument keys they set.
 */
package com.pelmevex.app107059.fragment.channel;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.ChannelModuleEntity;
import com.pelmevex.app107059.fragment.home.HomeForumFragment;
import com.pelmevex.app107059.fragment.home.HomeTopicFragment;
import com.pelmevex.app107059.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app107059.util.UriFragmentFactory;
import com.pelmevex.app107059.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

import api.ModuleApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 频道页：按channel_id或cid取频道(ChannelModuleEntity)，栏目条加栏目页
 */
public class ChannelFragment extends BaseHomeFragment {
    /**
     * Set in initViews and used by showTabs when the response arrives.
     */
    public TextView titleView;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    /**
     * Sets only "title"; loadData then sends channel_id 0 (the getInt default) and a null cid.
     */
    public static ChannelFragment newInstance(String title) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /** 导航栏的频道：bundle 带 cid 等参数 */
    public static ChannelFragment newInstance(Bundle bundle, boolean showBack) {
        ChannelFragment fragment = new ChannelFragment();
        // Writes into the caller's Bundle itself, which then becomes this fragment's arguments.
        bundle.putBoolean("show_back", showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ChannelFragment newInstanceByChannelId(int channelId, boolean isInMaintab, String title, boolean showBack) {
        ChannelFragment fragment = newInstance(title);
        // requireArguments cannot throw here, because newInstance has just set the arguments.
        fragment.requireArguments().putInt("channel_id", channelId);
        fragment.requireArguments().putBoolean("isInMaintab", isInMaintab);
        fragment.requireArguments().putBoolean("show_back", showBack);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initViews() {
        titleView = rootView.findViewById(R.id.tv_channel_title);
        tabStrip = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
    }

    /** 按channel_id(或固定频道的cid)取频道，显示它的栏目 */
    @Override
    protected void loadData() {
        mLoadingView.showLoading(false);
        Bundle args = requireArguments();
        // Both identifiers are always sent; whichever was not supplied goes as 0 or null.
        ApiClient.getInstance().create(ModuleApi.class).getChannelData(args.getInt("channel_id"), args.getString("cid"))
                .enqueue(new ApiCallback<BaseEntity<ChannelModuleEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        // Assumes the response carries data with a non-null ext.
                        showTabs(entity.getData().getExt());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                        showFailed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> entity, int ret) {
                        showFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showFailed(int code) {
        mLoadingView.showFailed(false, code);
        // The retry re-runs the whole load, including the loading state.
        mLoadingView.setOnFailedClickListener(v -> loadData());
    }

    /** 标题、栏目条和栏目页(子FragmentManager)；选不出页面的栏目不显示 */
    private void showTabs(ChannelModuleEntity.ExtBean ext) {
        titleView.setText(ext.getTitle());
        HomeColumnsEntity columns = ext.getChannel_tabs();
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        for (ColumnEditEntity tab : ext.getTabs()) {
            // Every column gets the same channel id and auth from channel_tabs.
            Fragment column = createColumn(getContext(), tab, columns.getChannel_id(), columns.getChannel_auth());
            // Unmappable tabs are skipped in both lists so titles stay aligned with pages; 4 tabs
            // with one unmappable give 3 pages.
            if (column != null) {
                fragments.add(column);
                titles.add(tab.getName());
            }
        }
        // Keeps every page alive; the floor of 1 covers a channel with no mappable columns.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // Pages belong to the child fragment manager, and with this behavior only the visible page
        // reaches the resumed state.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built above; the pager calls this only when its manager
                // holds no fragment for that position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Bound after the adapter is set, so the strip reads titles from getPageTitle.
        tabStrip.setViewPager(viewPager);
    }

    /** 栏目所指的页面：话题、版块、内容(target_id/content_type)或app链接；都不是则为null */
    public static Fragment createColumn(Context context, ColumnEditEntity tab, int channelId, ChannelAuthEntity auth) {
        // Checked in order: topic id, then fid, then target id or content type, then the direct
        // link; a tab with topic_id 7 and fid 3 becomes a topic page.
        if (tab.getTopic_id() != 0) {
            return HomeTopicFragment.newInstance(tab.getId(), channelId, true, auth);
        } else if (tab.getFid() != 0) {
            return HomeForumFragment.newInstance(tab.getId(), channelId, true, auth);
        } else if (tab.getTarget_id() != 0 || tab.getContent_type() != 0) {
            return TopNovelOrVideoFragment.newInstance(tab.getId(), channelId, true, auth);
        }
        // May return null, and showTabs drops such tabs.
        return UriFragmentFactory.getFragmentForUri(context, tab.getDirect(), true);
    }

    /** True when fragment sits in a channel page, which then refreshes it itself. */
    public static boolean isRefreshHandledByChannel(Fragment fragment) {
        // Only the immediate parent is checked; a fragment nested one level deeper gives false.
        return fragment.getParentFragment() instanceof ChannelFragment;
    }
}
