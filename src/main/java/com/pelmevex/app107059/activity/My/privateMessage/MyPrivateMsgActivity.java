/*
 * Loads private message entries page by page into a pull-to-refresh RecyclerView. init binds the
 * views and sets up the refresh, scroll and close listeners in clearCurrentActivity, then calls
 * requestGlobalAd for page 1. Each reply goes through handleEntity, which replaces the list on
 * page 1 and appends to it on later pages. The fields page, isLoading, hasMore and lastLoadFailed
 * are shared by the scroll listener and the request callback. Between them they decide whether a
 * scroll stop requests the next page, repeats a failed one, or does nothing.
 */
package com.pelmevex.app107059.activity.My.privateMessage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.adapter.PrivateMsgAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.my.ResultPrivateMsgEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.MessageRequest;
import okhttp3.Request;

public class MyPrivateMsgActivity extends BaseActivity {

    /**
     * Message.what value that the handler treats as a request to reload the current page.
     */
    public static final int TRYAGAIN = 0x001;
    @BindView(R.id.rl_finish) RelativeLayout rl_finish;
    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private MessageRequest<ResultPrivateMsgEntity> pageLoader;
    private PrivateMsgAdapter adapter;

    /**
     * One-based page number sent with every request; pull to refresh resets it to 1 and the scroll
     * listener raises it.
     */
    private int page = 1;
    /**
     * True until the first reply is handled; while it is set, the full-screen loading and failure
     * views are used as well as the footer.
     */
    private boolean firstLoad = true;
    /**
     * Set before each request and cleared in onAfter, so a scroll stop cannot start a second
     * request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Becomes false once a page returns fewer than 10 rows, which stops further scroll loads.
     */
    private boolean hasMore = true;
    /**
     * Set when a page fails, so the next scroll load repeats the same page number instead of
     * advancing past it.
     */
    private boolean lastLoadFailed = false;
    /**
     * Passed to the adapter; a TRYAGAIN message re-runs requestGlobalAd with the current page.
     * Returning false lets the Handler go on to its own handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == TRYAGAIN){
                requestGlobalAd();
            }
            return false;
        }
    });
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_private_msg);
        // Binding must come before clearCurrentActivity, which sets listeners on the bound views.
        ButterKnife.bind(this);
        setSlidrCanBack();
        clearCurrentActivity();

        requestGlobalAd();
    }

    @Override
    protected void initLayout() {
    }
    private void clearCurrentActivity()
    {
        pageLoader = new MessageRequest<>();
        adapter = new PrivateMsgAdapter(context, handler);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                // Refresh reloads from the first page; handleEntity then clears the adapter before
                // adding rows.
                page = 1;
                requestGlobalAd();
            }
        });

        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling stops with the last item showing; the last position plus
                // one equals the item count. No request is made while one is pending or after
                // the last page; a failed page is requested again instead of skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !isLoading && hasMore){
                    // Footer state 1 shows the "more may follow" footer while the next page loads.
                    adapter.setFooterState(1);
                    if (!lastLoadFailed) {
                        page ++;
                    }
                    requestGlobalAd();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so onScrollStateChanged can tell whether the last item
                // is visible when scrolling stops.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestGlobalAd(){
        // Set before the call so the scroll listener treats the request as pending from this
        // point.
        isLoading = true;
        pageLoader.getPrivateMsgList(page, new ResultCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The full-screen loading view is shown only until the first reply arrives; later
                // pages rely on the swipe spinner and the footer.
                if(firstLoad){
                    loadingView.showLoading(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the pull spinner and releases the isLoading guard once the request
                // finishes.
                swipeRefreshLayout.setRefreshing(false);
                isLoading = false;
            }

            @Override
            public void onSuccess(Object response) {
                handleEntity((ResultPrivateMsgEntity) response);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // Each failure shows a toast and marks the footer as error; lastLoadFailed makes
                // the next scroll load retry this page.
                Toast.makeText(context, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                adapter.setFooterState(3);
                lastLoadFailed = true;
                if(firstLoad){
                    loadingView.showFailed(true, errorCode);
                    // The retry re-runs requestGlobalAd with the unchanged page value.
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestGlobalAd();
                        }
                    });
                }
            }

            public void handleEntity(ResultPrivateMsgEntity entity) {
                super.onSuccess(entity);
                loadingView.dismissLoadingView();
                // Cleared on any reply, so failures after this point only change the footer.
                firstLoad = false;
                int ret = entity.getRet();
                // Only a ret of 0 counts as success; any other value marks this page as failed.
                if(ret == 0) {
                    lastLoadFailed = false;
                    int size = entity.getData().size();
                    // Page 1 replaces the list, so a refresh does not append copies of rows
                    // already shown.
                    if (page == 1) {
                        adapter.clear();
                        if(size == 0){
                            // An empty first page shows the empty view; the adapter still receives
                            // the empty list.
                            loadingView.showEmpty(true);
                        }
                    }
                    adapter.addData(entity.getData());
                    // Example: 10 rows set footer 1 and keep hasMore true; 7 rows set footer 2 and
                    // stop further loads.
                    updateFooter(size);
                }else {
                    adapter.setFooterState(3);
                    lastLoadFailed = true;
                    if(firstLoad){
                        loadingView.showFailed(true, ret);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestGlobalAd();
                            }
                        });
                    }
                }

            }
        });
    }

    // Footer states: 1 more may follow, 2 no more data, 3 error
    private void updateFooter(int listSize){
        // Pages hold up to 10 rows here, so a shorter page is taken as the last one.
        hasMore = listSize >= 10;
        if(listSize >= 10){
            adapter.setFooterState(1);
        }else if(listSize >= 0 && listSize < 10){
            adapter.setFooterState(2);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly.
        finish();
    }
}
