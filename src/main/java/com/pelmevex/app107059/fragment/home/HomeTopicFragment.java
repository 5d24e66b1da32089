/*
 * Shows a paged, two-column staggered list of topic feed items with an optional topic header bar,
 * fed by a network request whose first page is cached. initialize() finds the views, wires
 * listeners and then either requests page 1 or shows the cached page and refreshes it at once.
 * Every load (first page, pull-to-refresh, load-more, reload, login or tag events) ends in
 * requestData(), which sends the shared page and cursors state and hands the reply to bindTopic().
 * bindTopic() replaces or appends adapter data and advances page, while resetPaging() returns page
 * and cursors to their starting values before any refresh.
 */
package com.pelmevex.app107059.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.PaiTagActivity;
import com.pelmevex.app107059.entity.home.HomeTopicEntity;
import com.pelmevex.app107059.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app107059.fragment.channel.ChannelFragment;
import com.pelmevex.app107059.util.ValueUtils;
import com.pelmevex.app107059.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;

import image.DisplayOptions;
import image.ImageLoader;

import api.TopicApi;

import retrofit2.Call;

import network.ApiClient;

import cache.CacheHelper;

import event.TagChangedEvent;

import loadmore.PageLoadCallback;

import callback.ApiCallback;

import config.AppConfig;

/**
 * Registers itself on the application bus in initialize() and unregisters in onDestroyView(), so
 * the onEvent methods run only while the view exists.
 */
public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "HomeTopicFragment";
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ColumnTopicAdapter adapter;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public LinearLayout topLayout;
    public RImageView topicIcon;
    public TextView topicName;
    public TextView topicContent;
    public CoordinatorLayout coordinatorLayout;
    /**
     * The request in flight, kept so resetPaging() can cancel it before a new first-page request
     * starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    public CacheHelper cache;
    public String cacheKey = null;

    /**
     * Page to request next; bindTopic() increments it after each bound reply, so page 1 replaces
     * the list and later pages append to it.
     */
    public int page = 1;
    // 当前用来翻页的参数
    public String cursors = "0";
    /**
     * Set while a request is in flight; the load-more callback reads it so scrolling does not
     * start a second request.
     */
    public boolean loading = false;
    /**
     * Set from the last successful reply: true when it carried module data, false otherwise, which
     * stops further load-more calls.
     */
    public boolean hasMore = true;
    public CommonBehavior behavior;

    /**
     * Packs the arguments into a Bundle under tab_id, channel_id, is_in_channel and channel_auth;
     * only is_in_channel is read back in this class.
     */
    public static HomeTopicFragment newInstance(int adapterPosition, int useTplId, boolean activePosition, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", adapterPosition);
        args.putInt("channel_id", useTplId);
        args.putBoolean("is_in_channel", activePosition);
        args.putSerializable("channel_auth", channelAuth);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // activePosition takes the is_in_channel argument, defaulting to false when it is absent.
        if (getArguments() != null) {
            activePosition = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void initialize() {
        // Order matters: findViews() sets the views, adapter and cacheKey that initListeners() and
        // initCache() read, and initCache() may call requestData() right away.
        layoutManager.showLoading(false);
        // The isRegistered check keeps the fragment from being registered twice if initialize()
        // runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        findViews();
        initListeners();
        initCache();
    }

    @Override
    public void loadCache() {
        // Removes only the cached entry for this fragment's cacheKey, and does nothing if
        // initCache() has not yet created the cache.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    @Override
    public int getRefreshViewHeight() {
        // Returns 0 before findViews() has set the layout, and before measurement the measured
        // height is 0 as well.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return popupAnchor;
    }

    @Override
    public String getGiftDialog() {
        return giftDialog;
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    public void setupExtra() {

    }

    public void requestData() {
        // Raises the loading flag here, and onAfter() lowers it again whatever the outcome, so
        // load-more stays blocked for the whole request.
        loading = true;
        // The select_name setting is sent with every request, falling back to an empty string when
        // unset.
        String name = AppConfig.getInstance().getString("select_name", "");
        call = ApiClient.getInstance().create(TopicApi.class).getTopicList(fromZanActive, listHowLong, page, cursors,
                name, ValueUtils.INSTANCE.getRequestExtra());

        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    loading = false;
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorCode) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // On failure the error view offers a retry that resends the same page and
                    // cursors, since neither is reset here.
                    layoutManager.showFailed(false, errorCode);
                    layoutManager.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutManager.showLoading(false);
                            requestData();
                        }
                    });
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // ret 1211 shows the pai_topic_error text; any other code shows the failure
                    // view only on page 1, so a failed load-more leaves the list as it is.
                    if (ret == 1211) {
                        layoutManager.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        if (page == 1) {
                            layoutManager.showFailed(false, entity.getRet());
                            layoutManager.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    layoutManager.showLoading(false);
                                    requestData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    layoutManager.dismissLoading();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }// 停止刷新
                    if (entity.getData() != null) {
                        handleModuleData(entity.getData());

                        // hasModuleData() of this reply alone decides whether more pages exist and
                        // which footer state the adapter shows.
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // A first page with no module data but with a topic in ext counts as empty
                        // and is not bound; in a channel the empty view is skipped when
                        // ChannelFragment handles the refresh.
                        if (page == 1 && !entity.getData().hasModuleData() && entity.getData().getExt() != null
                                && entity.getData().getExt().getTopic() != null) {
                            if (activePosition) {
                                if (!ChannelFragment.isRefreshHandledByChannel(HomeTopicFragment.this)) {
                                    layoutManager.showEmpty(false);
                                }
                            } else {
                                layoutManager.showEmpty(false);
                            }
                        } else {
                            // 设置最新游标
                            cursors = entity.getData().getCursors();

                            // isCache=true makes bindTopic() store page 1 replies under cacheKey.
                            bindTopic(entity.getData(), true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void initListeners() {
        // Posted so the spinner starts after the layout has attached, showing the first load in
        // progress.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);// 开始刷新
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is only enabled when the list cannot scroll
                // further up, that is when it sits at its top.
                if (!activePosition) { // 非频道列表启用下拉刷新
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new PageLoadCallback() {

            @Override
            public int getThreshold() {
                // Load-more fires when the list is within 4 items of its end, if no request is
                // running and the last reply said more pages exist.
                return 4;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // Sets loading before requestData() so a second scroll event in between sees a
                // request already in progress.
                loading = true;
                adapter.setFooterState(1103);
                requestData();
            }
        }));

    }

    public final void initCache() {
        cache = CacheHelper.get(avatar);
        // An entry of the older HomeTopicEntity.DataEntity type empties the whole cache, so the
        // cast below never meets that type.
        if (cache.getAsObject(cacheKey) instanceof HomeTopicEntity.DataEntity) { // 清除过去的缓存
            cache.clear();
        }

        ModuleDataEntity.DataEntity dataEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        // With no cached page, or one whose feed is empty, the first page is requested over the
        // network and the loading view stays until it answers.
        if (dataEntity == null || dataEntity.getFeed() == null || dataEntity.getFeed().size() == 0) {
            requestData();
        } else {
            page = 1;
            // Passing isCache=false keeps the cached data from being written back to the cache.
            // bindTopic() moves page to 2, so the refresh asks for page 1 again and its reply
            // replaces the cached page.
            bindTopic(dataEntity, false);
            layoutManager.dismissLoading();
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }

    }

    /**
     * Scrolls up, shows the header behavior and, if no refresh is running, starts the spinner and
     * reloads page 1 after 500 ms; the isRefreshing check stops repeated calls from queuing
     * several reloads.
     */
    @Override
    public void reload() {
        try {
            scrollToTop();

            if (behavior != null) {
                behavior.show();
            }

            if (swipeRefreshLayout == null) {
                return;
            }

            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetPaging();
                        requestData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void findViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) getContentView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerview_topic);
        topLayout = (LinearLayout) getContentView().findViewById(R.id.ll_topic_top);
        topicIcon = (RImageView) getContentView().findViewById(R.id.smv_topic);
        topicName = (TextView) getContentView().findViewById(R.id.tv_topic_name);
        topicContent = (TextView) getContentView().findViewById(R.id.tv_topic_content);
        coordinatorLayout = (CoordinatorLayout) getContentView().findViewById(R.id.nested_coordinatorlayout);

        // Hook run before cacheKey is built; it does nothing here.
        setupExtra();
        // Each fromZanActive value gets its own cache entry, for example fromZanActive 3 gives the
        // key topic_cache_key3.
        cacheKey = "topic_cache_key" + fromZanActive;

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(avatar);
        // Two vertical columns; scrollToTop() and backToTopAndRefresh() pass an int[2] to
        // findFirstVisibleItemPositions, which must match this span count.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredLayoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Attaches the show and hide motion to the topic header bar; reload() and
        // backToTopAndRefresh() call show() so the bar is visible again at the top.
        behavior = CommonBehavior.from(topLayout).setGravity(Gravity.BOTTOM).setInChannel(activePosition).setDistance(100).setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());

        // In a channel, pull-to-refresh is only enabled when ChannelFragment does not take over
        // the refresh; the scroll listener leaves this setting alone.
        if (activePosition) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshHandledByChannel(this));
        }
    }

    /**
     * Only a page 1 reply sets up the header bar, may be cached and replaces the adapter data;
     * later pages are appended. A null reply shows the empty view and leaves page unchanged, so
     * the next request asks for the same page.
     */
    public final void bindTopic(final ModuleDataEntity.DataEntity dataEntity, boolean isCache) {
        if (dataEntity != null) {
            if (page == 1) {
                if (dataEntity.getExt() != null) {
                    final ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topicEntity = dataEntity.getExt().getTopic();
                    if (topicEntity != null) {
                        // With show_entrance 1 the bar is shown and the list gets a 70 dp top
                        // padding so its first items start below the bar; any other value hides
                        // the bar and removes the padding.
                        if (topicEntity.getShow_entrance() == 1) {
                            topLayout.setVisibility(View.VISIBLE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(avatar, 70f),
                                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(avatar, 0), recyclerView.getPaddingRight(),
                                    recyclerView.getPaddingBottom());
                        }
                        DisplayOptions displayOptions = DisplayOptions.Companion.builder()
                                .placeholder(R.color.color_c3c3c3)
                                .errorImage(R.color.color_f2f2f2)
                                .build();
                        ImageLoader.INSTANCE.loadImage(topicIcon, topicEntity.getIcon(), displayOptions);
                        topicName.setText(topicEntity.getName());
                        topicContent.setText(topicEntity.getJoin_img_numStr());
                        // Tapping the bar opens PaiTagActivity with the topic id passed as a
                        // string under tag_id.
                        topLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                intent.putExtra("tag_id", "" + topicEntity.getId());
                                startActivity(intent);
                            }
                        });
                    }
                }
                if (isCache) {
                    cache.put(cacheKey, dataEntity);
                }
                adapter.setData(dataEntity);
            } else {
                adapter.addData(dataEntity);
            }
            page++;
        } else {
            layoutManager.showEmpty(false);
        }
    }

    /**
     * Sets the paging state back to the first request, page 1 with cursor "0", and cancels the old
     * call so its reply cannot be mixed with the new first page.
     */
    public final void resetPaging() {
        page = 1;
        // 复位游标
        cursors = "0";
        if (call != null) {
            call.cancel();
        }
    }

    public final void scrollToTop() {
        if (recyclerView != null) {
            // When the first column's first visible item is past position 11, the list first jumps
            // to 11 and then to 0.
            if (staggeredLayoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    /**
     * After a login the list is refreshed from page 1 with the spinner shown.
     */
    public void onEvent(LoginEvent loginEvent) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the page and the cursor to "0" and cancels the in-flight call
        // through resetPaging().
        resetPaging();
        requestData();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    public void backToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // Same 11 then 0 steps as scrollToTop() but animated; the refresh after it follows
                // the same 500 ms delayed path as reload().
                if (staggeredLayoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
            } else {
                // Returns before the header and refresh steps when the views are not yet found.
                return;
            }

            if (behavior != null) {
                behavior.show();
            }

            if (swipeRefreshLayout == null) {
                return;
            }

            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetPaging();
                        requestData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(TagChangedEvent tagChangedEvent) {
        // Reacts only inside a channel and only to a tag equal to userType's tag; it reloads page
        // 1 without showing the refresh spinner.
        if (activePosition && userType != null && tagChangedEvent.getTag().equals(userType.getTag())) {
            resetPaging();
            scrollToTop();
            requestData();
        }
    }
}
