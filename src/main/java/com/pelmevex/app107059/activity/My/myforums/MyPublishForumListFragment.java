/*
 * Lists the current user's own published posts as info-flow modules in a RecyclerView, with
 * pull-to-refresh and load-more at the bottom. init registers the fragment on the application bus
 * and wires the refresh, scroll and loading-view listeners. It then calls loadOrShowLogin, which
 * either fetches page 1 or shows a login prompt. loadData asks PublishForumApi for the current
 * page; a page-1 result replaces the adapter contents and later pages are appended. The page and
 * loading fields are shared by the scroll listener, the response callback and the bus handlers,
 * and onDestroy undoes the bus registration.
 */
package com.pelmevex.app107059.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app107059.util.PageNavigator;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import callback.ApiCallback;

import api.PublishForumApi;

import retrofit2.Call;

import network.ApiClient;

import event.RefreshEvent;

import account.UserManager;

public class MyPublishForumListFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public InfoFlowDelegateAdapter delegateAdapter;

    public VirtualLayoutManager layoutManager;
    /**
     * Set true when a request starts and false in onAfter; the scroll listener starts a load-more
     * only while it is false.
     */
    public boolean loading = false;
    /**
     * Counts from 1. Refresh, reload and the bus events reset it to 1, and only the scroll
     * listener increases it; 1 decides whether a response replaces or extends the list.
     */
    public int page = 1;
    /**
     * Must be set before init to take effect on the first screen; it gates the swipe-layout state,
     * the toggling on scroll and the empty-view refresh.
     */
    public boolean refreshEnabled = true;

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_forum_list;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response clear the old items instead of appending
                // to them.
                page = 1;
                loadData();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider is given the delegate adapter's sub-adapter list, so it has to be created
        // after delegateAdapter.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 停止滚动且已到最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();// 最后一个可见item的position
                    // Fires only when the last item is fully reached, e.g. with 20 items the last
                    // visible position 19 gives 19 + 1 == 20; the adapter must also report more
                    // pages and no request may be running.
                    if (lastPosition + 1 == delegateAdapter.getItemCount()
                            && delegateAdapter.canLoadMore()
                            && !loading
                    ) {
                        // Setting loading before page++ stops a second idle event from advancing
                        // the page again before the response arrives.
                        loading = true;
                        page++;
                        delegateAdapter.setFooterState(1103);
                        loadData();
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 只有列表在顶部时才允许下拉刷新
                if (refreshEnabled) {
                    // canScrollVertically(-1) is false only at the top, so the swipe gesture is
                    // enabled just there; when refreshEnabled is false this is skipped and the
                    // state set in init stays.
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Retry reloads whatever page value is current, not necessarily page 1.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });

        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });

        // The loading screen covers the list until the first response or the login prompt replaces
        // it.
        mLoadingView.showLoading(false);

        swipeRefreshLayout.setEnabled(refreshEnabled);

        loadOrShowLogin();
    }

    /**
     * When logged out, the empty view's click listener is replaced by one that opens the login
     * page, so tapping it no longer retries the load set up in init.
     */
    public void loadOrShowLogin() {
        if (UserManager.getInstance().isLogin()) {
            page = 1;
            loadData();
        } else {
            // 未登录时显示去登录的提示
            mLoadingView.showImageEmpty(ConfigHelper.getGoLoginDrawable(mContext),
                    getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageNavigator.openLoginPage(mContext);
                }
            });
        }
    }


    /**
     * Reloads from the first page, which clears and refills the list.
     */
    @Override
    public void reloadData() {
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the bus does not keep delivering events to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * 加载我发布的帖子列表
     */
    public void loadData() {
        // Also set here, so refresh, reload and event-driven loads block load-more while they run.
        loading = true;
        ApiClient.getInstance().create(PublishForumApi.class).getMyPublishList(0, page)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        try {
                            // Checked for null and only cleared if it is still spinning, so a
                            // load-more that never started the spinner leaves it alone.
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            loading = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        try {
                            // Only ret 0 counts as success; any other value takes the server-error
                            // branch below.
                            if (data.getRet() == 0) {
                                mLoadingView.dismissLoadingView();
                                // The page counts as non-empty if top, head or feed is non-null
                                // with at least one item, e.g. top empty, head null and feed with
                                // 5 items counts as data; && binds tighter than ||, so each null
                                // check pairs with its own size check.
                                if (data.getData().getTop() != null && data.getData().getTop().size() > 0
                                        || data.getData().getHead() != null && data.getData().getHead().size() > 0
                                        || data.getData().getFeed() != null && data.getData().getFeed().size() > 0) {
                                    // 网络请求成功，有加载到数据
                                    delegateAdapter.setFooterState(1104);
                                } else {
                                    // 网络请求成功，但无数据
                                    delegateAdapter.setFooterState(1105);
                                    // An empty first page shows the empty message, but the result
                                    // is still handed to the adapter below.
                                    if (page == 1) {// 若此时page为1，表示第一页无数据
                                        mLoadingView.showEmpty("空空如也~还没发过贴哦~", false);
                                        if (refreshEnabled) {
                                            mLoadingView.enableRefresh();
                                        }
                                    }
                                }

                                // Clearing first on page 1 makes a refresh replace the list
                                // instead of duplicating it.
                                if (page == 1) {// 若此时page为1，表示第一页，先清空然后在添加。
                                    delegateAdapter.cleanDataWithNotify();
                                    delegateAdapter.addData(data.getData());
                                } else {// 否则直接添加
                                    delegateAdapter.addData(data.getData());
                                }

                            } else {
                                delegateAdapter.setFooterState(3);
                                // On page 1 the whole view switches to a server-error screen with
                                // the returned code; on later pages the list stays and only the
                                // footer changes.
                                if (page == 1) {// 若此时page为1，表示第一页
                                    mLoadingView.showServerError(false, data.getRet());
                                } else {
                                    delegateAdapter.setFooterState(1106);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int type) {
                        try {
                            // A failed later page keeps the items already shown and only updates
                            // the footer; page 1 also replaces the list with the failure screen.
                            delegateAdapter.setFooterState(1106);
                            if (page == 1) {// 若此时page为1，表示第一页
                                mLoadingView.showFailed(type);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 接收登录成功后的消息
     */
    public void onEvent(LoginEvent event) {
        // After login, the list is reloaded from the first page.
        page = 1;
        loadData();
    }

    /**
     * 退出登录后显示未登录状态
     */
    public void onEvent(LoginOutEvent loginOutEvent) {
        // Rechecks the login state, so the list is either reloaded or replaced by the login
        // prompt.
        loadOrShowLogin();
    }

    /**
     * Any refresh event reloads from the first page, replacing the current items.
     */
    public void onEvent(RefreshEvent event) {
        page = 1;
        loadData();
    }

}
