/*
 * Lists the likes of the user whose id arrives as the "uid" extra, one page at a time.
 * requestGlobalAd is the only loader. The first load, pull-to-refresh, scrolling to the end and
 * messages to RefreshHandler all call it, and each call asks for the current page. A good result
 * either replaces or extends items, depending on refreshing, and then advances page. The adapter
 * and this activity share the items list and signal load states through numbered footer states.
 */
package com.pelmevex.app107059.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.adapter.MyLikeAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.my.MyLikeEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ActivityListRequest;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户点赞列表页面.,
 */
public class MyLikeStrangerActiivty extends BaseActivity {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout finishLayout;
    private MyLikeAdapter adapter;
    private List<MyLikeEntity.MyLikeData> items;
    private LinearLayoutManager layoutManager;
    private ActivityListRequest<MyLikeEntity> request;
    private boolean hasMore = true;
    /**
     * Passed to MyLikeAdapter. A message with what 1103 sent to it calls requestGlobalAd.
     */
    private RefreshHandler refreshHandler = new RefreshHandler(this);
    /**
     * Next page to fetch. It starts at 1, returns to 1 on pull-to-refresh and goes up by one after
     * each page that has data.
     */
    private int page = 1;
    private int uid = 0;
    /**
     * Set by pull-to-refresh so that the next page with data replaces items instead of being
     * appended; it is cleared at that point.
     */
    private boolean refreshing = false;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like_stranger);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        finishLayout = (LinearLayout) findViewById(R.id.rl_finish);

        if (getIntent() != null) {
            uid = getIntent().getIntExtra("uid", 0);
        }
        // A missing extra leaves uid at 0, which gets the same toast and finish.
        if (uid == 0) {
            Toast.makeText(context, "uid不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        items = new ArrayList<>();

        // The adapter gets this same items list, so changing items and calling
        // notifyDataSetChanged is how rows appear or disappear.
        adapter = new MyLikeAdapter(this, items, refreshHandler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Installs the refresh, scroll and close listeners before the first request is sent.
        clearCurrentActivity();

        requestGlobalAd();

        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    protected void initLayout() {

    }

    private void clearCurrentActivity() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The first page is fetched again, and refreshing makes its result replace the old
                // rows.
                refreshing = true;
                page = 1;
                requestGlobalAd();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // newState 0 is the idle scroll state, so loading starts only after scrolling
                // stops with the last adapter item visible; for example, a getItemCount of 21
                // needs lastVisiblePosition 20.
                if (newState == 0 && (lastVisiblePosition + 1) == adapter.getItemCount()) {

                    if (hasMore) {
                        adapter.setFooterState(1103);
                        requestGlobalAd();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so that the state change above can compare it with the
                // item count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void requestGlobalAd() {
        // The request object is created on the first call and reused for every later page.
        if (request == null) request = new ActivityListRequest<>();
        request.requestLikeList(uid, page, new ResultCallback<MyLikeEntity>() {
            @Override
            public void onSuccess(MyLikeEntity response) {
                handleSuccess(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (swipeRefreshLayout != null) if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                // With a loading view, the failure shows its error state with a retry that repeats
                // the same request; without one, the footer is set to state 1106.
                if (loadingView != null) {
                    loadingView.showFailed(errCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestGlobalAd();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            public void handleSuccess(MyLikeEntity response) {
                super.onSuccess(response);

                // A nonzero ret is handled like a request error, with ret shown as the error code.
                if (response.getRet() != 0) {
                    if (loadingView != null) {
                        loadingView.showFailed(response.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestGlobalAd();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } else {

                    if (loadingView != null) if (loadingView.isShown()) loadingView.dismissLoadingView();

                    //正确的获取到数据
                    if (null == response.getData() || response.getData().size() <= 0) {
                        adapter.setFooterState(1105);
                        if (adapter.getItemCount() == 1) {
                            if (adapter.getItemViewType(0) == 1203) {
                                loadingView.showEmpty(R.mipmap.draft_empty, "成为第一次喜欢TA的人吧～", true);

                            }
                        }
                    } else {
                        // For example, after a refresh page is 1: the old rows are dropped, the
                        // new ones are added, and page becomes 2.
                        if (refreshing) {
                            items.clear();
                            refreshing = false;
                        }
                        items.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                        page++;
                        adapter.setFooterState(1104);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets the RecyclerView drop its hold on it when the activity is
        // destroyed.
        recyclerView.setAdapter(null);
    }

    public class RefreshHandler extends Handler {
        private WeakReference<MyLikeStrangerActiivty> activityRef;

        RefreshHandler(MyLikeStrangerActiivty activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1103 trigger a load; any other message is ignored.
            if (activityRef != null && msg.what == 1103)
                requestGlobalAd();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
