package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * List that the forum pages refresh by pulling.
 */
public class QfPullRefreshRecycleView extends androidx.recyclerview.widget.RecyclerView {

    /** Asks for page again (after an error, or the next page at the list's end). */
    public interface OnRetryListener {
        void onRetry(int page);
    }

    private LoadingView loadingView;
    private String emptyText;
    // kept for the callers: this list has no pull gesture of its own
    private boolean refreshEnabled = true;
    private OnRetryListener retryListener;
    private VirtualLayoutManager mLayoutManager;
    /**
     * The next page to request. It starts at 1 and grows only after a page that reports more
     * modules.
     */
    private int mPage = 1;
    private boolean hasMore;
    private boolean loading;

    public QfPullRefreshRecycleView(Context context) {
        super(context);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QfPullRefreshRecycleView getRecycleView() {
        return this;
    }

    /** The module lists' layout manager, set on this list the first time it is asked for. */
    public VirtualLayoutManager getmLayoutManager() {
        // The load-on-scroll listener is added here, once. If this getter is never called, later
        // pages never load by scrolling.
        if (mLayoutManager == null) {
            mLayoutManager = new VirtualLayoutManager(getContext());
            setLayoutManager(mLayoutManager);
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
                    // Loads only while scrolling down at the list's end, with more pages due and
                    // no request in flight.
                    if (hasMore && !loading && dy > 0 && !view.canScrollVertically(1)) {
                        loadPage();
                    }
                }
            });
        }
        return mLayoutManager;
    }

    /** The page cover that shows loading, empty and failed states of the first page. */
    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        if (loadingView != null) {
            loadingView.setOnFailedClickListener(v -> {
                loadingView.showLoading(false);
                loadPage();
            });
        }
        return this;
    }

    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        return this;
    }

    public QfPullRefreshRecycleView setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
        return this;
    }

    public void setAdapter(BaseQfDelegateAdapter adapter) {
        super.setAdapter(adapter);
        adapter.setOnFooterClickListener(state -> {
            // 1106 is the failed footer that showError sets. A tap switches it to 1103 and asks
            // for the same page again.
            if (state == 1106) {
                adapter.setFooterState(1103);
                loadPage();
            }
        });
    }

    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        // Leaves the loading flag as it is.
        mPage = 1;
        hasMore = false;
    }

    /** A page failed: the first page shows the failed cover, later ones the footer's retry. */
    public void showError(int code) {
        loading = false;
        // mPage still holds the failed page, since only a successful page advances it, so a retry
        // asks for that page again.
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(false, code);
        } else if (getAdapter() instanceof BaseQfDelegateAdapter) {
            ((BaseQfDelegateAdapter) getAdapter()).setFooterState(1106);
        }
    }

    /** A page arrived: page 1 replaces the modules, later pages add to them; then the next page is due. */
    public void handleData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        loading = false;
        // Assumes the adapter came through setAdapter(BaseQfDelegateAdapter); any other adapter
        // makes this cast throw.
        BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) getAdapter();
        ModuleDataEntity.DataEntity data = entity.getData();
        // A page without module data ends paging, and on page 1 it shows the empty cover.
        hasMore = data != null && data.hasModuleData();
        if (mPage == 1) {
            if (data != null) {
                // Null data on page 1 keeps the modules already shown.
                adapter.replaceDataEntity(data);
            }
            if (!hasMore && loadingView != null) {
                loadingView.showEmpty(emptyText, false);
            }
        } else if (data != null) {
            adapter.addDataEntity(data);
        }
        adapter.setFooterState(hasMore ? 1104 : 1105);
        if (hasMore) {
            // For example, after page 1 arrives with modules, mPage becomes 2 and the next load
            // asks for page 2.
            mPage++;
        }
    }

    private void loadPage() {
        // Without a listener nothing is requested, and loading stays false.
        if (retryListener != null) {
            loading = true;
            retryListener.onRetry(mPage);
        }
    }
}
