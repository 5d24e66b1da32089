/*
 * Shows a user's reward records as a paged list in a dialog pinned to the bottom of the screen.
 * init builds the adapter and loader, reads the user id and reward type from the arguments and
 * requests the first page. Pull-to-refresh resets the page to 1, and scrolling to the end of the
 * list while it is idle requests the next page. Every request goes through loadData. Its callback
 * shares the page counter and the isLoading flag with the listeners. Page 1 drives the full-screen
 * loading, empty and failure views; later pages only change the adapter's footer state.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import okhttp3.Request;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseDialog;
import com.pelmevex.app107059.entity.reward.RewardListEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ListLoader;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.ScreenUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.pelmevex.app107059.wedgit.adapter.RewardListAdapter;

public class RewardListDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private RewardListAdapter adapter;
    /**
     * Issues the reward-list requests; results arrive through the ResultCallback built in
     * loadData.
     */
    private ListLoader<RewardListEntity> dataLoader;
    private int userId;
    private int rewardType;
    /**
     * Next page to request; refresh resets it to 1 and only a successful response with at least
     * one record advances it, so a failed page is requested again with the same number.
     */
    private int page = 1;
    private LoadingView statusView;
    private Handler handler;
    /**
     * Set in onBefore and cleared in onSuccess or onError, so the scroll listener cannot start a
     * second request while one is still running.
     */
    boolean isLoading;

    @Override
    protected void init() {
        adapter = new RewardListAdapter(getContext(), handler);
        dataLoader = new ListLoader<>();
        userId = getArguments().getInt("");
        // Requires an arguments bundle to be set before the dialog is created; getArguments()
        // returning null would throw here.
        rewardType = getArguments().getInt("type");
        statusView = getLoadingView();
        loadData();
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, onSuccess clears the adapter instead of appending, so a
                // refresh replaces the list.
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                // The last item is fully visible when its position plus one equals the item count,
                // e.g. with 21 items the last visible position is 20; the next page loads only
                // then, only once scrolling has stopped, only with footer state 10 and only when
                // no request is running.
                if (lastVisibleItem + 1 == adapter.getItemCount()
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && adapter.getFooterState() == 10
                        && !isLoading) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_list;
    }

    @Override
    protected void setupWindow(Dialog dialog) {
        // Scales a height of 722 against a reference screen height of 1334: a 1920 px screen gives
        // a ratio of about 1.439 and a dialog about 1039 px tall.
        float ratio = (float) (ScreenUtil.getScreenHeight(getContext()) / 1334.0);
        float dialogHeight = (float) (ratio * 722.0);
        LogUtil.log("devtag", "" + dialogHeight);
        // Full screen width with the scaled height; the window is then anchored to the bottom.
        dialog.getWindow().setLayout(ScreenUtil.getScreenWidth(getContext()), (int) dialogHeight);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void loadData() {
        dataLoader.getRewardList(userId, rewardType, page, new ResultCallback<RewardListEntity>() {
            @Override
            public void onBefore(Request request) {
                isLoading = true;
                // Only the first page covers the dialog with the loading view; later pages load
                // behind the list.
                if (page == 1)
                    statusView.showLoading(false);
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The view can already be nulled by the binding's unbind when a late response
                // arrives, so it is checked before the refresh spinner is stopped.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(RewardListEntity response) {
                super.onSuccess(response);
                statusView.dismissLoadingView();
                isLoading = false;
                if (response.getRet() == 0){
                    // A ret of 0 is treated as success; size counts the cash and gold records
                    // together.
                    int size = response.getData().getCash().size() + response.getData().getGold().size();
                    //page==1请求刷新数据处理
                    if (page == 1) {
                        adapter.clear();
                        if (size == 0) {
                            statusView.showEmpty(false);
                        }
                    }
                    //处理得到的数据集合长度大于0的情况
                    if (size > 0) {
                        // Example: 10 cash and 3 gold records give size 13, so the page advances
                        // and the footer becomes 10, which lets the scroll listener load more; 4
                        // records also advance the page but set footer 12, which stops further
                        // loads.
                        page++;
                        adapter.addData(response.getData());
                        if (size < 10)
                            adapter.setFooterState(12);
                        else
                            adapter.setFooterState(10);
                        //得到数据的集合为空的情况
                    } else
                        adapter.setFooterState(12);

                } else {
                    // A non-zero ret sets footer 13; on page 1 the failure view also appears, and
                    // tapping it retries the same page.
                    adapter.setFooterState(13);
                    if (page == 1) {
                        statusView.showFailed(false, response.getRet());
                        statusView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                }
            }
            @Override
            public void onError(Request request, Exception e, int errorId) {
                // Clears the flag so that a later scroll or retry can request again; the page is
                // left unchanged.
                isLoading = false;
                adapter.setFooterState(13);
                if (page == 1){
                    statusView.showFailed(false,errorId);
                    statusView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }
        });
    }
}
