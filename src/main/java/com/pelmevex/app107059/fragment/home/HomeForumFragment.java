/*
 * Shows a home-tab forum feed in a RecyclerView that is filled by paged network requests, with a
 * cached first page shown before, or instead of, fresh data. loadInitialData builds the views,
 * renders any cached page and calls loadPage. loadPage is then reused by pull-to-refresh,
 * scroll-driven load-more, refresh, backToTop, tag events and the retry buttons. The paging state
 * in pageNo, cursor, hasMore, isLoadingMore and request links these paths. resetPaging must run
 * before a page-one reload, and each fully successful response advances pageNo and cursor. The
 * rl_top_forum header shows the forum's name, description and logo, and opens the forum screen for
 * forumId.
 */
package com.pelmevex.app107059.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.ForumPlateActivity;
import com.pelmevex.app107059.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app107059.fragment.channel.ChannelFragment;
import com.pelmevex.app107059.util.ValueUtils;
import com.pelmevex.app107059.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import image.DisplayOptions;
import image.ImageLoader;

import api.ForumApi;

import retrofit2.Call;

import network.ApiClient;

import cache.CacheHelper;

import callback.ApiCallback;

import config.AppConfig;

import event.TagChangedEvent;

import loadmore.LoadMoreListener;

public class HomeForumFragment extends BaseColumnFragment {

    /**
     * Used as the threshold in updateFooterState and as the jump target in scrollToTop and
     * backToTop.
     */
    public static final int PAGE_SIZE = 20;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public CacheHelper cache;
    /**
     * Page-one data read from the cache, rendered by renderForumData.
     */
    public ModuleDataEntity.DataEntity forumData;

    public CoordinatorLayout coordinatorLayout;
    /**
     * Created in initViews over rl_top_forum; refresh and backToTop call show() on it so the
     * header reappears.
     */
    public CommonBehavior behavior;

    /**
     * Starts true and is set false on the first idle scroll state, so that listener calls
     * dismissLoading only once.
     */
    public boolean searchBarVisible = true;// 判断搜索按钮是是否显示
    /**
     * Starts at 1 and grows by one after each successful response; 1 means the next response
     * replaces the list instead of appending to it.
     */
    public int pageNo = 1;
    /**
     * Paging cursor sent with each request, replaced by the server's value on success and reset to
     * "0" by resetPaging.
     */
    public String cursor = "0";
    /**
     * The value -1 means no forum is known yet, and header clicks are ignored while it holds.
     */
    public int forumId = -1;

    /**
     * Set true in onLoadMore and cleared in onAfter, so the load-more listener reports busy while
     * a request is in flight.
     */
    public boolean isLoadingMore;
    /**
     * Stays null until loadInitialData builds it from fromZanActive.
     */
    public String cacheKey = null;
    public boolean hasMore = true;
    /**
     * The last enqueued call, kept so resetPaging can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;

    @Override
    public void loadInitialData() {
        // Registering only when not already registered keeps a repeated loadInitialData from
        // subscribing twice; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // One cache entry per fromZanActive value, so different tabs do not overwrite each other's
        // cached page.
        cacheKey = "forum_cache_key" + fromZanActive;
        statusLayout.showLoading(false);
        // initViews has to run before renderForumData, because it creates the adapter that
        // renderForumData fills.
        cache = CacheHelper.get(avatar);
        initViews();
        // A cached object of another type is treated as no cache rather than crashing the
        // fragment.
        try {
            forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            forumData = null;
            e.printStackTrace();
        }
        // The cached page appears at once with the spinner running, while the network request
        // below replaces it.
        if (forumData != null) {
            swipeRefreshLayout.setRefreshing(true);
            renderForumData();
        }
        loadPage(pageNo);
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    /**
     * Removes only this fragment's cache key; a null cache means nothing was stored yet.
     */
    @Override
    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public int getRefreshHeight() {
        // Returns 0 before the views are bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return popupAnchor;
    }

    @Override
    public String getTitle() {
        return giftDialog;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    /**
     * Jumps to the top and shows the header. If no refresh is running, it starts the spinner and,
     * 1000 ms later, resets paging and reloads page one. The isRefreshing check stops repeated
     * calls from queuing several reloads, and any exception is only printed.
     */
    @Override
    public void refresh() {
        try {
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadPage(pageNo);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用静态的方法新建目标Fragment，以bundle的形式传值
     */
    public static HomeForumFragment newInstance(int tabType, int configPosition, boolean activePosition, ChannelAuthEntity userType) {
        // getLayoutId reads "is_in_channel" back into activePosition; the other keys are stored
        // for readers outside this class.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabType);
        bundle.putInt("channel_id", configPosition);
        bundle.putBoolean("is_in_channel", activePosition);
        bundle.putSerializable("channel_auth", userType);
        HomeForumFragment mShowTypeF = new HomeForumFragment();
        mShowTypeF.setArguments(bundle);
        return mShowTypeF;
    }


    @Override
    public int getLayoutId() {
        // activePosition is read with a default of false, so it stays false when the argument is
        // missing.
        if (getArguments() != null) {
            activePosition = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }


    /**
     * Reloads from page one only when activePosition is true, userType is set, and the event's tag
     * equals userType's tag.
     */
    public void onEvent(TagChangedEvent event) {
        if (activePosition && userType != null) {
            if (event.getTag().equals(userType.getTag())) {
                resetPaging();
                scrollToTop();
                loadPage(pageNo);
            }
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    /**
     * A message with what == 1 reloads the current page; loadPage also posts its delayed
     * dismissLoading through this handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadPage(pageNo);
            }
        }
    };

    /**
     * Requests data with fromZanActive, listHowLong, the pageNo field, cursor, the stored
     * "select_name" (empty by default) and the extra params. The page argument is read only in
     * onFail; the other branches test the pageNo field. The response sets the footer state,
     * hasMore, whether the list is replaced or extended, and the header.
     */
    public final void loadPage(final int page) {
        String selectName = AppConfig.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(ForumApi.class).getHomeForumData(fromZanActive, listHowLong, pageNo,cursor,selectName, ValueUtils.Companion.getExtraParam());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    // Only ret 0 with non-null data takes this path; any other result goes to the
                    // else branch further down.
                    if (result.getRet() == 0 && result.getData() != null) {
                        // A page with no module data sets footer state 1105 and hasMore false,
                        // which stops the load-more listener.
                        if (result.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // On page one the list is replaced; later pages are appended.
                        if (pageNo == 1) {
                            showContent(result.getData());
                            //show content
                            if (result.getData().hasModuleData() || result.getData().getExt() == null
                                    || result.getData().getExt().getForum() == null) {
                                adapter.cleanDataWithNotify();
                                cache.put(cacheKey, result.getData());
                                adapter.setData(result.getData());
                            } else {
                                if (activePosition) {
                                    // Inside a channel whose refresh is handled by
                                    // ChannelFragment, the loading view is only dismissed instead
                                    // of showing the empty state.
                                    if (!ChannelFragment.isRefreshHandledByChannel(HomeForumFragment.this)) {
                                        statusLayout.showEmpty(false);
                                    } else {
                                        statusLayout.dismissLoading();
                                    }
                                } else {
                                    statusLayout.showEmpty(false);
                                }
                                return;
                            }
                        } else {
                            adapter.addData(result.getData());
                        }
                        //load top forum
                        if (result.getData().getExt() != null) {
                            HomeColumnForumExt homeColumnForumExt = result.getData().getExt().getForumInfo();
                            if (homeColumnForumExt != null) {
                                if (homeColumnForumExt.getShow_entrance() == 1) {
                                    rl_top_forum.setVisibility(View.VISIBLE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(),
                                            DensityUtil.dp2px(avatar, 70),
                                            recyclerView.getPaddingRight(),
                                            recyclerView.getPaddingBottom());
                                } else {
                                    rl_top_forum.setVisibility(View.GONE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(),
                                            0,
                                            recyclerView.getPaddingRight(),
                                            recyclerView.getPaddingBottom());
                                }
                                tv_forum_name.setText(homeColumnForumExt.getFname());
                                tv_describe.setText(homeColumnForumExt.getDescrip());
                                // The logo is loaded only when its URL is non-empty; the default
                                // forum icon covers loading and errors.
                                if (!StringUtil.isEmpty(homeColumnForumExt.getLogo()))
                                    ImageLoader.INSTANCE.loadImage(img_forum, homeColumnForumExt.getLogo(), DisplayOptions.Companion.placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
                                // Storing the fid enables the header click.
                                forumId = homeColumnForumExt.getFid();
                            }
                        }
                        // The loading view is dismissed 200 ms later through handler, not at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                statusLayout.dismissLoading();
                            }
                        }, 200);

                        // Cursor and pageNo advance only on this path; the next loadPage then asks
                        // for the following page.
                        cursor = result.getData().getCursors();
                        pageNo = pageNo + 1;
                    } else {
                        // For a non-zero ret, footer state 1106 is set. On page one the cached
                        // page is used if present; otherwise a failed view with a retry that
                        // reloads pageNo is shown.
                        adapter.setFooterState(1106);
                        if (pageNo == 1) {
                            forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (forumData == null) {
                                statusLayout.showFailed(false, result.getRet());
                                statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        statusLayout.showLoading(false);
                                        loadPage(pageNo);
                                    }
                                });
                            } else {
                                renderForumData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    // Page one falls back to the cached page or a retryable failed view; later
                    // pages only set footer state 1106.
                    if (page == 1) {
                        forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (forumData == null) {
                            statusLayout.showFailed(false, ret);
                            statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusLayout.showLoading(false);
                                    loadPage(pageNo);
                                }
                            });
                        } else {
                            renderForumData();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                try {
                    // ret 1211 shows the pai_topic_error message; every other code is handled like
                    // the non-zero ret branch of onSuc.
                    if (ret == 1211) {
                        statusLayout.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(1106);
                        if (pageNo == 1) {
                            forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (forumData == null) {
                                statusLayout.showFailed(false, result.getRet());
                                statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        statusLayout.showLoading(false);
                                        loadPage(pageNo);
                                    }
                                });
                            } else {
                                renderForumData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onAfter() {
                try {
                    // Stops the spinner, clears isLoadingMore so load-more can fire again, and
                    // calls notifyLoadFinished.
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    isLoadingMore = false;
                    notifyLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used by pull-to-refresh to redraw the cached page before the network reply arrives; it does
     * nothing when the cache is empty.
     */
    private void showCache() {
        forumData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        if (forumData != null) {
            renderForumData();
        }
    }

    /**
     * Requires forumData to be non-null; every caller checks forumData first. It
     * replaces the adapter contents with the cached data and sets hasMore from the feed size.
     */
    public final void renderForumData() {
        // The header fields are updated only when both getExt() and its forum info are present.
        HomeColumnForumExt homeColumnForumExt = forumData.getExt() == null ? null : forumData.getExt().getForumInfo();
        if (homeColumnForumExt != null) {
            tv_forum_name.setText(homeColumnForumExt.getFname());
            tv_describe.setText(homeColumnForumExt.getDescrip());
            if (!StringUtil.isEmpty(homeColumnForumExt.getLogo()))
                ImageLoader.INSTANCE.loadImage(img_forum, homeColumnForumExt.getLogo(), DisplayOptions.Companion.placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
            forumId = homeColumnForumExt.getFid();
        }
        statusLayout.dismissLoading();
        // The whole list is cleared before the cached data is added, so it never mixes with
        // earlier pages.
        adapter.cleanDataWithNotify();
        adapter.addData(forumData);
        // For example, a cached feed of 20 items keeps hasMore true, and 12 items sets it false.
        updateFooterState(forumData.getFeed().size());
    }

    public final void initViews() {

        // Calls getView(), so this must run after the fragment's view exists, as it does from
        // loadInitialData.
        coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.main_content);
        // The header hides or shows through this behavior. It takes activePosition plus scroll
        // thresholds of 80 and 100, a 400 duration and an easing interpolator.
        behavior = CommonBehavior
                .from(rl_top_forum)
                .setInChannel(activePosition)
                .setMinScrollY(80)
                .setScrollThreshold(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());

        layoutManager = new VirtualLayoutManager(avatar);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item change animations instant when data is replaced.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's recycled view pool and uses the same layout
        // manager.
        adapter = new InfoFlowDelegateAdapter(avatar, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(avatar, adapter.getAdapters()));

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh resets paging, redraws the cached page, then requests page one.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                showCache();
                loadPage(pageNo);
            }
        });
        // Inside a channel, swipe stays disabled when ChannelFragment handles refresh. Outside
        // one, the scroll listener below enables it only while the first item is fully visible.
        if (activePosition) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshHandledByChannel(HomeForumFragment.this));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!activePosition) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The first idle scroll state after load dismisses the loading view, then the flag
                // blocks later calls.
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    statusLayout.dismissLoading();
                    searchBarVisible = false;
                    LogUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }
        });
        // The loader is gated by isLoadingMore and hasMore, with a preload count of 4 and always
        // enabled.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public int getPreloadCount() {
                return 4;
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
                // The flag is set before the request so the loader does not trigger again while it
                // runs; footer state 1103 is set before loading.
                isLoadingMore = true;
                adapter.setFooterState(1103);
                loadPage(pageNo);
            }

        }));

        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ForumPlateActivity only once a fid is known, passing it as a string extra.
                if (forumId != -1) {
                    Intent intent = new Intent(avatar, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Jumps near the top, smooth-scrolls to 0 and shows the header. Then, as in refresh, it starts
     * the spinner and reloads page one after 1000 ms unless a refresh is already running.
     */
    @Override
    public void backToTop() {
        try {
            if (recyclerView != null) {
                // For example, with first visible item 150, the list first jumps to item 20, so
                // the smooth scroll only covers 20 items.
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadPage(pageNo);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same jump as backToTop, but ends with an instant scroll to 0; it does nothing before the
     * view is bound.
     */
    public final void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Cancels the last call so its response is not applied after paging restarts from page one
     * with cursor "0".
     */
    public final void resetPaging() {
        pageNo = 1;
        cursor = "0";
        if (request != null)
            request.cancel();
    }

    /**
     * A size of at least PAGE_SIZE means another page may exist. For example, 20 gives footer
     * state 1104 with hasMore true, and 5 gives 1105 with hasMore false.
     */
    public final void updateFooterState(int size) {
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (size >= 0 && size < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }


}
