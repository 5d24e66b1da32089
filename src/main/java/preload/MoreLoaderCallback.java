package preload;

/**
 * What RecyclerViewMoreLoader asks the list's screen before it loads the next page.
 */
public interface MoreLoaderCallback {

    /** How many rows before the end the next page is requested. */
    int getPreloadOffset();

    /**
     * These answers decide whether RecyclerViewMoreLoader calls onLoadMore.
     */
    boolean isLoading();

    boolean isLoadMoreEnabled();

    boolean hasMoreData();

    void onLoadMore();
}
