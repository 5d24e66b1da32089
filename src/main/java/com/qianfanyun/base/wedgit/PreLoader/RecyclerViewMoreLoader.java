/*
 * A scroll listener that asks a callback whether, and when, to load the next page. The two extra
 * constructors adapt other callback types to MoreLoaderCallback by forwarding each method. On each
 * downward scroll of a list with a LinearLayoutManager, it checks that the callback is enabled,
 * not loading and has more data. It then compares the last visible position with the item count.
 */
package com.qianfanyun.base.wedgit.PreLoader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import preload.MoreLoaderCallback;

/**
 * Scroll listener of a paged list: when the user scrolls down to within the callback's offset of
 * the last row, and the callback allows it, the next page is loaded.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final MoreLoaderCallback callback;

    public RecyclerViewMoreLoader(MoreLoaderCallback callback) {
        this.callback = callback;
    }

    public RecyclerViewMoreLoader(final loadmore.PageLoadCallback callback) {
        this(new MoreLoaderCallback() {
            public int getPreloadOffset() { return callback.getThreshold(); }
            public boolean isLoading() { return callback.isLoading(); }
            public boolean isLoadMoreEnabled() { return callback.isEnabled(); }
            public boolean hasMoreData() { return callback.hasMore(); }
            public void onLoadMore() { callback.onLoadMore(); }
        });
    }

    public RecyclerViewMoreLoader(final loadmore.LoadMoreListener listener) {
        this(new MoreLoaderCallback() {
            public int getPreloadOffset() { return listener.getPreloadCount(); }
            public boolean isLoading() { return listener.isLoading(); }
            public boolean isLoadMoreEnabled() { return listener.isEnabled(); }
            public boolean hasMoreData() { return listener.hasMore(); }
            public void onLoadMore() { listener.onLoadMore(); }
        });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and zero scrolls and other layout managers are ignored; GridLayoutManager extends
        // LinearLayoutManager, so grids pass this check.
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // isLoading is asked on every scroll step, so the callback must report true while a page
        // is in flight, or onLoadMore fires again each step.
        if (!callback.isLoadMoreEnabled() || callback.isLoading() || !callback.hasMoreData()) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        // Example: with 20 items and an offset of 3, any last visible position of 16 or more
        // triggers a load; an offset of 0 needs the last row, 19, to be visible.
        if (last >= manager.getItemCount() - 1 - callback.getPreloadOffset()) {
            callback.onLoadMore();
        }
    }
}
