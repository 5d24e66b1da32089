/*
 * Loads one forum's threads page by page for a single sort order and shows them as text rows in a
 * pull-to-refresh list built in code. load sends the fid, order, type and page number. The answer
 * to page 1 replaces the list, hands forum info to a hosting ForumListActivity and posts the
 * thread types on the bus; answers to later pages append. Scrolling down to the last row asks for
 * the next page, while pulling to refresh or picking a type restarts at page 1. The loading flag
 * stops scrolling from starting a second request, and a failed later page is rolled back so it is
 * asked for again.
 */
package com.pelmevex.app107059.activity.Forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.entity.forum.ForumListActivityEntity;
import com.pelmevex.app107059.event.forum.PublishButtonEvent;
import com.pelmevex.app107059.event.forum.ThemeTypeSelectEvent;
import com.pelmevex.app107059.event.forum.ThemeTypesEvent;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.CollectRequest;
import com.pelmevex.app107059.util.PageNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块帖子列表的一页(参数fid)：按order分页取帖子，第一页带回版块信息(交给ForumListActivity的头部)和主题分类
 */
public abstract class ForumListPageFragment extends Fragment {
    /**
     * Sort key sent with every request; each subclass passes its own, e.g. "hot".
     */
    private final String order;
    private final CollectRequest<ForumListActivityEntity> request = new CollectRequest<>();
    /**
     * Backing list of ThreadAdapter; it is cleared only when an answer to page 1 arrives, so old
     * rows stay visible during a refresh.
     */
    private final List<ForumListActivityEntity.DataEntity.ThreadEntity> threads = new ArrayList<>();
    private final ThreadAdapter adapter = new ThreadAdapter();
    private SwipeRefreshLayout refreshLayout;
    /**
     * Page number of the newest request: scrolling raises it, refresh resets it, and a failed
     * later page lowers it again.
     */
    private int page = 1;
    /**
     * Thread type sent with each request; it is 0 until a ThemeTypeSelectEvent arrives.
     */
    private int typeId;
    /**
     * True from load() until the callback's onAfter; only the scroll listener checks it.
     */
    private boolean loading;

    ForumListPageFragment(String order) {
        this.order = order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps bus events such as
        // ThemeTypeSelectEvent reaching this page for its whole life, not just while its view
        // exists.
        MyApplication.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code: a SwipeRefreshLayout wrapping a vertical RecyclerView.
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        final RecyclerView list = new RecyclerView(inflater.getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When dy > 0 the user is scrolling down and 0 is posted; scrolling back up posts
                // 1.
                if (dy != 0) {
                    MyApplication.getBus().post(new PublishButtonEvent(dy > 0 ? 0 : 1));
                }
                // The next page loads only when scrolling down, nothing is in flight and the last
                // row is visible. With 20 threads, a last visible index of 19 gives 20 ==
                // getItemCount(), so page goes from 1 to 2.
                if (dy > 0 && !loading && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    load();
                }
            }
        });
        refreshLayout.addView(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Each new view starts a load with the current page and type.
        load();
        return refreshLayout;
    }

    public void refreshData() {
        // With page 1, the answer clears the list before adding to it, so a refresh replaces the
        // rows instead of appending.
        page = 1;
        load();
    }

    /** Another thread type was picked: the list starts again with it. */
    public void onEvent(ThemeTypeSelectEvent event) {
        // Each registered page keeps the chosen type and starts again at page 1.
        typeId = event.getTypeId();
        refreshData();
    }

    private void load() {
        loading = true;
        // Kept per request, because page may change through a refresh or further scrolling before
        // this answer comes back.
        final int requested = page;
        // fid is null when the fragment has no arguments; otherwise it is read under the
        // ForumListActivity.FID key.
        request.requestThreadList(getArguments() != null ? getArguments().getString(ForumListActivity.FID) : null, order, typeId, requested,
                new ResultCallback<ForumListActivityEntity>() {
                    // Set only by a usable answer; onAfter uses it to tell success from failure.
                    private boolean loaded;

                    @Override
                    public void onSuccess(ForumListActivityEntity entity) {
                        // A null body, a nonzero ret or missing data counts as a failure and
                        // leaves the list untouched.
                        if (entity == null || entity.getRet() != 0 || entity.getData() == null) {
                            return;
                        }
                        loaded = true;
                        ForumListActivityEntity.DataEntity data = entity.getData();
                        // Only the answer to page 1 is used for the forum header and the type
                        // list.
                        if (requested == 1) {
                            threads.clear();
                            // ForumPlateActivity extends ForumListActivity, so it gets the header
                            // as well.
                            if (data.getForum() != null && getActivity() instanceof ForumListActivity) {
                                ((ForumListActivity) getActivity()).setHeadInfo(data.getForum());
                            }
                            if (data.getTypes() != null) {
                                MyApplication.getBus().post(new ThemeTypesEvent(data.getTypes()));
                            }
                        }
                        if (data.getList() != null) {
                            threads.addAll(data.getList());
                        }
                        // The whole list is redrawn, since an answer to page 1 may have replaced
                        // every row.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        // Rolls back a failed later page so the next scroll asks for it again: if
                        // page 2 fails while page is still 2, page returns to 1. If page has moved
                        // in the meantime, for example to 1 after a refresh, it is left alone.
                        if (!loaded && requested > 1 && page == requested) {
                            page = requested - 1;
                        }
                        // Stops the refresh spinner whether or not this answer was usable.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** A thread row: title, author and replies; a tap opens the thread. */
    private class ThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // 12dp converted to pixels, e.g. 36 px at density 3.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The row text is the subject, with the author and reply count on a second line.
            final ForumListActivityEntity.DataEntity.ThreadEntity thread = threads.get(position);
            ((TextView) holder.itemView).setText(thread.getSubject() + "\n" + thread.getAuthor() + " · " + thread.getReplies());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the post by its tid as a string; the other two arguments are passed as
                    // null.
                    v.getContext().startActivity(PageNavigator.createSystemPostIntent("" + thread.getTid(), null, null));
                }
            });
        }

        @Override
        public int getItemCount() {
            // There is no footer row here, so the scroll listener's last-row test compares against
            // the thread count.
            return threads.size();
        }
    }
}
