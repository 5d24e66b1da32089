package loadmore;

/**
 * What RecyclerViewMoreLoader asks a paged list before it loads the next page (threshold: rows before the end).
 */
public interface PageLoadCallback {

    int getThreshold();

    boolean isLoading();

    boolean isEnabled();

    boolean hasMore();

    void onLoadMore();
}
