/*
 * Shows a paged list of forum entries ranked by the fixed sort key "hits", loaded through
 * CollectRequest.requestHotList and displayed by PlateListAdapter. init inflates the layout, binds
 * the views, builds the list, loader and adapter, wires the back and publish buttons, then
 * requests page 1. A later page is requested when scrolling stops on the last item,
 * pull-to-refresh requests page 1 again, and a TRYAGAIN message sent to the handler repeats the
 * current page. The fields page and isLastPage are shared by these paths and gate paging, so only
 * one next-page request starts before a response arrives.
 */
package com.pelmevex.app107059.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.adapter.PlateListAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.entity.forum.Forum_48HotActivityEntity;
import com.pelmevex.app107059.loader.CollectRequest;
import com.wangjing.utilslibrary.LogUtil;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 48热点
 *
 */
public class Forum_48HotActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.imv_publish)
    ImageButton imv_publish;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page number of the most recent request. It starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    private String sortOrder = "hits";
    private List<Forum_48HotActivityEntity.DataEntity> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private PlateListAdapter adapter;
    /**
     * Starts true so that scrolling before the first response does not request page 2. Only a
     * non-empty response sets it false.
     */
    private boolean isLastPage = true;
    /**
     * Message code the adapter can send through handler to reload the current page.
     */
    public static final int TRYAGAIN = 1;
    private CollectRequest<Forum_48HotActivityEntity> loader;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, and bind must run before
        // clearCurrentActivity, which uses the bound toolbar, refresh layout and list.
        setContentView(R.layout.activity_forum_48hot);
        ButterKnife.bind(this);
        setSlidrCanBack();
        clearCurrentActivity();
        requestGlobalAd();
        loadingView.showLoading();
        // clearCurrentActivity creates the loader and the adapter, so this first request must come
        // after it; the request callbacks use both.
        loadData(page, sortOrder);
    }

    @Override
    protected void initLayout() {

    }

    private void clearCurrentActivity() {
        toolbar.setContentInsetsAbsolute(0, 0);
        loader = new CollectRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from page 1. The response handler then clears the adapter before
                // adding the new items.
                page = 1;
                loadData(page, sortOrder);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with adapter.getItemCount() at 21, the request fires only when
                    // position 20 is the last visible one as scrolling settles.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {   //最后一个可见Item等于整个列表Item的n+1个数，刚好是最后一个Item的position
                        if (!isLastPage) {
                            // Setting the flag before the request blocks further scroll-triggered
                            // loads until a response resets it.
                            isLastPage = true;
                            page++;
                            loadData(page, sortOrder);
                            LogUtil.d("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
        // The handler is passed in so the adapter can post TRYAGAIN back to this activity.
        adapter = new PlateListAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    private void requestGlobalAd() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"点击了发布",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created on the main thread during construction, so messages are handled on that thread's
     * looper. Unknown message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case TRYAGAIN:
                    loadData(page,sortOrder);
                    break;
            }
        }
    };

    /**
     * Runs the request for targetPage. Success goes to handleResponse and failure to onError,
     * while onAfter stops the refresh spinner in both cases.
     */
    private void loadData(int targetPage, final String sortOrder) {
        loader.requestHotList(targetPage, sortOrder, new ResultCallback<Forum_48HotActivityEntity>() {
            @Override
            public void onSuccess(Forum_48HotActivityEntity response) {
                handleResponse(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    if (swiperefreshlayout.isRefreshing())
                        swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                // A failure on the first page replaces the screen with the failed view, whose
                // retry uses the current page field. A failure on a later page only changes the
                // footer state.
                if (targetPage == 1) {
                    loadingView.showFailed(id);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingView.showLoading(); // 加载中
                            loadData(page,sortOrder);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }

            // On ret 0 the items are appended at the adapter's current end; for page 1 the list is
            // cleared first, and an empty page-1 result also shows the empty view. Any non-zero
            // ret sets footer state 3 and, on page 1, shows the failed view with that code.
            // Exceptions are printed and swallowed.
            public void handleResponse(Forum_48HotActivityEntity response) {
                super.onSuccess(response);
                try {
                    loadingView.dismissLoadingView();
                    if (response.getRet() == 0) {
                        int responseSize = response.getData().size();
                        if (targetPage == 1) {
                            adapter.clear();
                            if (responseSize == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        adapter.addData(response.getData(), adapter.getItemCount());

                        // A non-empty page turns paging back on. An empty page keeps isLastPage
                        // true, so no further scroll loads happen until a refresh brings data.
                        if (responseSize > 0) {
                            isLastPage = false;
                            adapter.setFooterState(1);
                        } else {
                            isLastPage = true;
                            adapter.setFooterState(2);
                        }
                    } else {
                        adapter.setFooterState(3);
                        if (targetPage == 1) {
                            loadingView.showFailed(response.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading(); // 加载中
                                    loadData(page,sortOrder);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
