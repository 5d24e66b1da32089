package loadmore;

/**
 * What RecyclerViewMoreLoader asks a paged list before it loads the next page (preload count: rows before the end).
 */
public interface LoadMoreListener {

    boolean isLoading();

    int getPreloadCount();

    boolean isEnabled();

    boolean hasMore();

    void onLoadMore();
}
