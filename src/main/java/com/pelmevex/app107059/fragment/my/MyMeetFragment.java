/*
 * Shows one tab of the user's meet list: entries of the meet type from the "type" argument,
 * filtered by filterType and fetched a page at a time through MyMeetApi.getMyMeetList. initData
 * builds the list, registers the fragment on the application bus, and wires pull-to-refresh and
 * scroll paging. lazyLoadData shows the loading view and loads page 1. page is advanced before
 * each later request and stepped back when that request fails, so a retry asks for the same page.
 * The loading and hasMore flags gate scroll paging, and each first page tells the OnStatusListener
 * which filter it used.
 */
package com.pelmevex.app107059.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.MyMeetListEntity;
import com.pelmevex.app107059.fragment.adapter.MyMeetFragmentAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;

import api.MyMeetApi;
import callback.ApiCallback;
import event.RefreshEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * One tab of "my meet": the users of one meet type (argument "type"), paged, with the filter the
 * screen's popup sets. After the first page arrives it reports its filter to the screen.
 */
public class MyMeetFragment extends BaseLazyFragment {

    /** Told the list's filter index each time its first page arrives. */
    public interface OnStatusListener {
        void onStatus(int idx);
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private OnStatusListener statusListener;
    private MyMeetFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Defaults to 2 when there are no arguments or no "type" key.
     */
    private int type;
    /**
     * Sent with every request, so the value from setFilterType holds across reloads.
     */
    private int filterType;
    /**
     * The page being requested, or last requested. reload puts it back to 1.
     */
    private int page = 1;
    private boolean loading;
    /**
     * Turns false after any empty page and true after a page with entries, which stops scroll
     * paging at the end of the list.
     */
    private boolean hasMore = true;

    /** The footer's retry (1106) loads the failed page again. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1106) {
                // failed stepped page back after the failure, so this increment asks for the
                // failed page again: page 3 fails, page becomes 2, and the retry loads 3.
                page++;
                adapter.setFooterState(1103);
                loadPage();
            }
        }
    };

    public static MyMeetFragment newInstance(Bundle bundle, OnStatusListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        // The listener is kept only in this field, not in the arguments.
        fragment.statusListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_meet;
    }

    @Override
    public void initData() {
        type = getArguments() != null ? getArguments().getInt("type", 2) : 2;
        swipeRefreshLayout = getView().findViewById(R.id.swiperefreshlayout);
        recyclerView = getView().findViewById(R.id.recyclerView);
        // Paired with the unregister in onDestroyView. While registered, onEvent receives
        // RefreshEvents.
        MyApplication.getBus().register(this);
        adapter = new MyMeetFragmentAdapter(mContext, handler, type);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The next page loads once the footer is in sight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // Reached only when scrolling is idle, hasMore holds, no request is out and
                    // the last adapter position is on screen, e.g. position 19 with itemCount 20.
                    page++;
                    adapter.setFooterState(1103);
                    loadPage();
                }
            }
        });
    }

    @Override
    public void lazyLoadData() {
        mLoadingView.showLoading(false);
        reload();
    }

    /** Sets the filter from the screen's popup and loads the list again from its first page. */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        // Before initData has made the adapter, the value is only stored, and the next load sends
        // it.
        if (adapter != null) {
            reload();
        }
    }

    public void onEvent(RefreshEvent event) {
        // Only events for this tab's meet type reload it.
        if (event.getType() == type) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    private void reload() {
        page = 1;
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // Keeps the page this request was for, so the callback can tell a first page from a later
        // one even if page changes meanwhile.
        final int requested = page;
        ApiClient.getInstance().create(MyMeetApi.class).getMyMeetList(type, requested, filterType)
                .enqueue(new ApiCallback<BaseEntity<MyMeetListEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<MyMeetListEntity> response) {
                        MyMeetListEntity data = response.getData();
                        // A null entity, a null list and an empty list all count as an empty page.
                        boolean empty = data == null || data.getList() == null || data.getList().isEmpty();
                        hasMore = !empty;
                        if (requested == 1) {
                            // Without data the adapter gets a null list and mode 0.
                            adapter.setData(data == null ? null : data.getList(), data == null ? 0 : data.getMode());
                            if (empty) {
                                mLoadingView.showEmpty(getString(R.string.my_meet_empty), false);
                            } else {
                                mLoadingView.dismissLoadingView();
                            }
                            // Reported on every first page, an empty one included.
                            if (statusListener != null) {
                                statusListener.onStatus(filterType);
                            }
                        } else if (!empty) {
                            // An empty later page adds nothing, but it still ends paging through
                            // hasMore and the 1105 footer.
                            adapter.addData(data.getList());
                        }
                        adapter.setFooterState(empty ? 1105 : 1104);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyMeetListEntity>> call, Throwable t, int httpCode) {
                        failed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyMeetListEntity> response, int ret) {
                        failed(ret);
                    }

                    @Override
                    public void onAfter() {
                        // Clearing loading lets the scroll listener and the footer retry start the
                        // next request.
                        loading = false;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /** A failed first page fills the tab (tap to retry); a later page fails in its footer. */
    private void failed(int code) {
        // The choice goes by the current page field: 1 means the first page failed.
        if (page == 1) {
            mLoadingView.showFailed(false, code);
            // The retry shows the loading view again and reloads from page 1.
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading(false);
                reload();
            });
        } else {
            // Undoes the increment made before this request, ready for the footer's retry.
            page--;
            adapter.setFooterState(1106);
        }
    }
}
