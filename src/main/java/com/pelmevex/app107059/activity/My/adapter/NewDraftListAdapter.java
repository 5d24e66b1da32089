/*
 * Shows each waiting draft's text with a delete control. Deleting removes the draft from the store
 * through PreviewDao and from the caller's list, which this adapter mutates directly, and then
 * animates the row out.
 */
package com.pelmevex.app107059.activity.My.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.MyDraftActivity;
import com.pelmevex.app107059.entity.draft.NewDraftDelegateEntity;

import java.util.List;

import dao.PreviewDao;

/**
 * The drafts waiting to be published; each row can be deleted.
 */
public class NewDraftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MyDraftActivity activity;
    private final List<NewDraftDelegateEntity> data;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_new_draft, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entity is captured here so the click handler acts on this draft even if the row's
        // position changes later.
        final NewDraftDelegateEntity entity = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(entity.getText());
        holder.itemView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            PreviewDao.deleteDraft(entity.getDraft());
            // Looks the position up at click time because earlier deletions shift rows; if the
            // entity is no longer in the list, PreviewDao.deleteDraft is still called but the list
            // is left alone.
            int index = data.indexOf(entity);
            if (index >= 0) {
                data.remove(index);
                // Removes only this row, so the other rows keep their bindings and animate into
                // place.
                notifyItemRemoved(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
