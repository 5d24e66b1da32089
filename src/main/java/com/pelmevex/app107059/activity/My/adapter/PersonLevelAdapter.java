/*
 * Shows one label per user tag, taken from the tag's name. The adapter keeps its own list: the
 * constructor and setData copy the elements in, so later changes to the caller's list do not
 * appear until setData is called again. A null list counts as empty in both places.
 */
package com.pelmevex.app107059.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's authentication tags, one label each.
 */
public class PersonLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<UserTagEntity.GroupsBean> data = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> data) {
        this.context = context;
        // Null gives an empty adapter; no notify is needed since nothing is attached yet.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * Clears first, so passing null empties the list, and then redraws everything.
     */
    public void setData(List<UserTagEntity.GroupsBean> groups) {
        data.clear();
        if (groups != null) {
            data.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_content_detail layout; binding only sets its tv_content text.
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_detail, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
