/*
 * Shows a paged list of activity entries with pull-to-refresh and load-on-scroll. init builds the
 * views, creates the request and adapter in clearCurrentActivity, and then requests page 1. Every
 * later load also goes through loadPage, triggered by a pull (page reset to 1), by scrolling to
 * rest on the last item (page incremented), by a click on the failure view, or by a TRYAGAIN
 * message the adapter can post to the handler. Results are appended to the adapter, and the fields
 * page and hasMore carry the paging state between these callbacks.
 */
package com.pelmevex.app107059.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.ActivityListRequest;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.home.HomeActivitysEntity;
import com.pelmevex.app107059.fragment.adapter.ActivityListAdapter;
import com.wangjing.utilslibrary.LogUtil;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

//活动界面
public class HomeActivityActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btn_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Message code handled by the handler below. Because the handler is given to the adapter, the
     * adapter can ask for the current page to be loaded again.
     */
    public static final int TRYAGAIN = 0x01;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private boolean goToMain = false;
    private LinearLayoutManager layoutManager;
    /**
     * Page last requested, starting at 1. The scroll listener increments it and pull-to-refresh
     * resets it.
     */
    private int page = 1;
    //网络的请求
    private ActivityListRequest<HomeActivitysEntity> request;
    private List<HomeActivitysEntity.DataEntity> dataList = new ArrayList<>();
    /**
     * A value of false is what allows the next page to load. A full page of ten or more clears it,
     * a shorter page sets it, and the scroll listener sets it before loading so that one bottom
     * position does not request twice.
     */
    private boolean hasMore = true;
    private ActivityListAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_homeactivity);
        ButterKnife.bind(this);
        this.setSlidrCanBack();
        // clearCurrentActivity must run before loadPage because it creates request and adapter,
        // which the load and its callbacks use.
        clearCurrentActivity();
        //请求网络数据 page代表页码
        loadPage(page);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    loadPage(page);
                    break;
            }
        }
    };

    /**
     * The parameter shadows the page field. The callbacks test the value passed in, while the
     * retry listeners reload whatever the field holds when clicked.
     */
    private void loadPage(final int page) {
        request.getActivityList(page, new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                //请求数据成功后运行
                handleEntity((HomeActivitysEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                // A failed request on any page puts the footer in state 3. Only a failed first
                // page replaces the screen with the failure view.
                adapter.setFooterState(3);
                if (page == 1) {
                    loadingView.showFailed(errCode);
                    // 数据加载失败重试
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(HomeActivityActivity.this.page);
                        }
                    });
                }
            }

            public void handleEntity(HomeActivitysEntity entity) {
                super.onSuccess(entity);
                try {
                    loadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {//成功
                        int size = entity.getData().size();
                        if (page == 1) {//加载的是第一页
                            // A first-page response replaces the list instead of extending it, so
                            // pull-to-refresh does not duplicate entries.
                            adapter.clearData();
                            if (size == 0) {//第一页没有数据
                                loadingView.showEmpty();
                            }
                        }
                        // Appends at the current end by passing the current item count as the
                        // insert position.
                        adapter.addData(entity.getData(), adapter.getItemCount());

                        //刷新FootView
                        updateFooter(entity.getData().size());

                        // Example: a batch of 10 gives footer state 1 and hasMore false, so
                        // reaching the bottom loads the next page. A batch of 7 gives footer state
                        // 2 and hasMore true, so scrolling loads nothing more until a pull
                        // refresh.
                        if (size < 10) {//不够十条 不能再刷新
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    } else {
                        // A non-zero ret is handled like a network error, and ret is passed to the
                        // failure view as the code.
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed(entity.getRet());
                            // 数据加载失败重试
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPage(HomeActivityActivity.this.page);
                                }
                            });
                        }
                    }
                    // Stops the refresh spinner after both a success and a non-zero ret. An
                    // exception thrown earlier in the try skips this step and is only printed.
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新FootView
     */
    private void updateFooter(int countSize) {
        //满10条才显示加载更多
        if (countSize >= 10) {
            // Footer state by batch size: ten or more gives 1 and zero to nine gives 2. A negative
            // count changes nothing.
            adapter.setFooterState(1);
        } else if (countSize >= 0 && countSize < 10) {
            adapter.setFooterState(2);
        }
    }

    private void clearCurrentActivity() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // The extra sets the default, but a launch with the VIEW action overrides it, making
        // goToMain true only when this activity is the root of its task.
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            //判断当前activity是否在栈底
            if (isTaskRoot()) {
                goToMain = true;
            } else {
                goToMain = false;
            }
        }

        request = new ActivityListRequest<>();
        //数据加载中的   进度条颜色
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //设置    swiperefreshlayout  的下拉监听
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉事件
                page = 1;
                // Pull-to-refresh always restarts at page 1, so the response replaces the list.
                loadPage(page);
            }
        });
        //设置recyclerView的大小不变
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                          int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only when scrolling stops with the last adapter position visible. For
                // example, with 11 items a lastVisiblePosition of 10 matches.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // 滚动停止 && 最后一项可见
                if ((newState == RecyclerView.SCROLL_STATE_IDLE)
                        && ((lastVisiblePosition + 1) == adapter.getItemCount())) {
                    //处于底部
                    if (!hasMore) {//如果未达到最大页数
                        // Setting the flag before the request blocks further loads until the
                        // response decides whether another page may follow.
                        hasMore = true;
                        page = page + 1;
                        loadPage(page);
                        LogUtil.d("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new ActivityListAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 将列表滚动到顶部
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            // When the list is far down, it first jumps to position 20 so the smooth scroll
            // animates over at most twenty rows. For example, from position 150 it jumps to 20 and
            // then glides to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onBackPressed() {
        // goToMain decides between finishToMain and a plain finish.
        if (goToMain) {
            finishToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        
    }
}
