/*
 * Lists the drafts in one state from the draft store when the fragment is first shown. Subclasses
 * change state() and emptyText() to list another state; PublishFailDraftFragment uses 2.
 * lazyLoadData queries PreviewDao once and wraps each draft for display. It then shows the empty
 * message or dismisses the loading view and sets a new adapter over that snapshot.
 */
package com.pelmevex.app107059.activity.My.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.draft.NewDraftDelegateEntity;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import dao.PreviewDao;

/**
 * The drafts being published (state 1), read from the draft store.
 */
public class PublishUploadingFragment extends BaseLazyFragment {

    /** The draft state this tab lists. */
    public int state() {
        // Passed to PreviewDao.queryDrafts to pick which drafts this tab shows.
        return 1;
    }

    /**
     * Shown on the loading view when the query returns no drafts.
     */
    public String emptyText() {
        return "没有正在发布的内容";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    /**
     * Nothing is prepared here; all loading happens in lazyLoadData.
     */
    @Override
    public void initData() {
    }

    @Override
    public void lazyLoadData() {
        // The rows are read once, so drafts added or removed later appear only after another
        // lazyLoadData call.
        final List<NewDraftDelegateEntity> rows = new ArrayList<>();
        for (NewDraftEntity draft : PreviewDao.queryDrafts(state())) {
            rows.add(new NewDraftDelegateEntity(draft));
        }
        // The adapter below is set in both cases; with no drafts the list just has zero rows under
        // the empty message.
        if (rows.isEmpty()) {
            mLoadingView.showEmptyMessage(emptyText(), false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        // requireView throws if the fragment has no view, so this must run after the view has been
        // created.
        PullRefreshRecycleView list = requireView().findViewById(R.id.pull_recyclerView);
        // A read-only adapter with no clicks that reads the captured rows list, one text per
        // draft.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_detail, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(rows.get(position).getText());
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }
}
