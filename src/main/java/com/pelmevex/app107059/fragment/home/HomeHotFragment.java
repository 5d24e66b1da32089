/*
 * Shows a paged vertical list in a swipe-to-refresh RecyclerView, fetching pages through
 * ActivityListRequest and passing them to HomeHotAdapter. Page 1 loads on init and on each
 * pull-to-refresh. Later pages load when scrolling stops with the last row visible. The scroll
 * listener and the request callback share page and noMoreData: a scroll load advances page and
 * blocks further loads, and the callback re-enables loading from the size of the returned page, or
 * rolls page back when that page fails.
 */
package com.pelmevex.app107059.fragment.home;

import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.ActivityListRequest;
import com.pelmevex.app107059.http.ResultCallback;
import com.qianfanyun.base.BaseFragment;
import com.pelmevex.app107059.entity.home.HomeHotEntity;
import com.pelmevex.app107059.fragment.adapter.HomeHotAdapter;
import com.wangjing.utilslibrary.LogUtil;
import okhttp3.Request;

import java.util.List;

public class HomeHotFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * When true, the scroll listener starts no load; it is set while a scroll-triggered load is in
     * flight and after a page of fewer than five rows.
     */
    private boolean noMoreData;
    /**
     * The last page requested, starting at 1; refresh resets it and a failed later page decrements
     * it.
     */
    private int page = 1;
    private List<HomeHotEntity.DataEntity> dataList;
    private HomeHotAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ActivityListRequest<HomeHotEntity> dataLoader;
    private Handler handler;

    @Override
    public void init() {
        // Must run first, since loadPage and its callback use dataLoader, adapter and the bound
        // views.
        initViews();
        loadPage(page);
    }


    protected void initViews() {
        dataLoader = new ActivityListRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // For page 1, handleEntity clears the adapter before adding rows, so a refresh
                // replaces the list rather than appending to it.
                page = 1;
                loadPage(page);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With 20 items and last visible position 19, 19 + 1 == 20 and the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //加载更多
                    if (lastVisiblePosition + 1 == adapter.getItemCount() && !noMoreData) {
                        // Set before the request goes out so further idle events at the bottom
                        // can't start a second load; handleEntity resets it from the size of the
                        // page that comes back, and onError resets it when that page fails.
                        noMoreData = true;
                        page += 1;
                        loadPage(page);
                        LogUtil.d("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new HomeHotAdapter(getActivity(), dataList, handler);
        recyclerView.setAdapter(adapter);

    }

    private void loadPage(final int page) {
        dataLoader.getHomeHotList(page, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleEntity((HomeHotEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }


            @Override
            public void onAfter() {
                super.onAfter();
                // The null check allows for the bound view having been cleared before the response
                // arrives.
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception exception, int errorState) {
                // Here page is loadPage's parameter, the page this request asked for, not the
                // field.
                if (page == 1) {
                    stateLayout.showFailed(errorState);
                    stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(HomeHotFragment.this.page);
                        }
                    });
                } else {
                    noMoreData = false;
                    // Rolls the field back so the next idle at the bottom asks for the same page;
                    // a failed page 3 leaves the field at 2, and the next load requests 3 again.
                    HomeHotFragment.this.page = page - 1;
                }
            }

            public void handleEntity(HomeHotEntity response) {
                super.onSuccess(response);
                try {
                    stateLayout.dismissLoadingView();
                    if (response.getRet() == 0) {
                        int listSize = response.getData().size();
                        // A first page replaces the list, and an empty first page also shows the
                        // empty state.
                        if (page == 1) {
                            adapter.clear();
                            if (listSize == 0) {
                                stateLayout.showEmpty();
                            }
                        }
                        adapter.addData(response.getData(), adapter.getItemCount());
                        updateFooterState(response.getData().size());
                        // Fewer than five rows counts as the last page: 3 rows give footer state 2
                        // and stop scroll loading, while 5 or more give state 1 and re-enable it.
                        if (listSize < 5) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                        }
                    } else {
                        // noMoreData is not reset here, so scroll loading stays off until a later
                        // load succeeds.
                        adapter.setFooterState(3);
                        stateLayout.showFailed(response.getRet());
                        stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPage(HomeHotFragment.this.page);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateFooterState(int size) {
        // 5 or more gives state 1 and 0 to 4 gives state 2; state 3 is set only for a nonzero ret.
        if (size >= 5) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 5) {
            adapter.setFooterState(2);
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // When far down, it jumps to position 5 first so the smooth scroll animates over at
            // most five rows; from position 40 it snaps to 5, then glides to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    public int getLayoutId() {
        // Must contain the swiperefreshlayout and recyclerView ids that
        // HomeHotFragment_ViewBinding requires.
        return R.layout.fragment_homehot;
    }
}
