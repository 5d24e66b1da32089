/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and drives paging. load records the requested page,
 * sets the loading flag and asks the listener for rows. The caller answers through loadData, which
 * clears loading, stops the spinner, fills the adapter and sets hasMore from the page size.
 * Scrolling to the bottom asks for mPage + 1 only while hasMore is set and no load is pending.
 */
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that loads in pages of mPageSize rows: pulling down reloads page 1, reaching the end asks
 * for the next page while the last one came back full.
 */
public class PullRefreshRecycleView extends FrameLayout {

    /** Asks for a page of rows. */
    public interface OnLoadListener {
        void onLoad(int page, int pageSize);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private OnLoadListener loadListener;
    private int mPageSize = 10;
    private int mPage = 1;
    /**
     * Starts false, so reaching the end loads nothing until a full page has come back through
     * loadData.
     */
    private boolean hasMore;
    /**
     * True from load until loadData. While it is set, no second end-of-list request is made.
     */
    private boolean loading;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pulling down always restarts at page 1.
        refreshLayout.setOnRefreshListener(() -> load(1));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // A dy above 0 means the content moved toward its end. canScrollVertically(1)
                // returning false means the last row is in view.
                if (hasMore && !loading && dy > 0 && !view.canScrollVertically(1)) {
                    load(mPage + 1);
                }
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setRecyclerLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Unlike bindAdapter, this does not record the adapter, so getData and loadData never see it.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addRecyclerDecoration(RecyclerView.ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    /** Shows adapter's rows and asks listener for each page. */
    public PullRefreshRecycleView bindAdapter(BaseQuickAdapter adapter, OnLoadListener listener) {
        this.adapter = adapter;
        this.loadListener = listener;
        recyclerView.setAdapter(adapter);
        return this;
    }

    /** The rows shown. */
    public List getData() {
        // Without a bound adapter this returns a new empty list, and changes to that list show
        // nothing.
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    /** A page arrived: page 1 replaces the rows, later pages are added after them. */
    @SuppressWarnings("unchecked")
    public void loadData(List data) {
        loading = false;
        refreshLayout.setRefreshing(false);
        if (mPage == 1) {
            // mPage is the page that load last asked for, so a refresh result replaces the rows
            // while any later page appends.
            adapter.getData().clear();
        }
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
        // With mPageSize 10, a page of 10 rows keeps hasMore true. A page of 7 rows stops paging
        // until the next refresh.
        hasMore = data.size() >= mPageSize;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setmPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int page) {
        this.mPage = page;
    }

    /** Back to the first page: the list scrolls to its top. */
    public void reset() {
        mPage = 1;
        // Only the page counter and the scroll position change; no load is started.
        recyclerView.scrollToPosition(0);
    }

    private void load(int page) {
        if (loadListener != null) {
            loading = true;
            mPage = page;
            loadListener.onLoad(page, mPageSize);
        } else {
            // With no listener nothing will call loadData, so the spinner is stopped here.
            refreshLayout.setRefreshing(false);
        }
    }
}
