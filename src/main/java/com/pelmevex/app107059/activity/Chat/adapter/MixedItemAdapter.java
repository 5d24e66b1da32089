/*
 * Shows a list of entries, each a plain TextView with its title, that opens the entry's url
 * through ActivityNavigator when tapped. ItemDivider adds a small gap under each entry.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The lower entries of a service account's mixed card: one title a line, a tap opens its link.
 */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<JSONObject> data = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    /** Each item: title, url. */
    public void setData(List<JSONObject> list) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not appear until setData is called again.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the bare
        // TextView.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final JSONObject item = data.get(position);
        ((TextView) holder.itemView).setText(item.getString("title"));
        // The listener is set again on every bind because holders are reused. Each listener
        // captures the item it was bound with.
        holder.itemView.setOnClickListener(v -> ActivityNavigator.openUrl(context, item.getString("url"), false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A gap between entries. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final int gap;

        public ItemDivider(Context context) {
            // This is one density-independent pixel, truncated to whole pixels. For example, a
            // density of 2.75 gives a 2 px gap and a density of 1.0 gives 1 px.
            gap = (int) context.getResources().getDisplayMetrics().density;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom edge is offset, so each entry is followed by the gap.
            outRect.set(0, 0, 0, gap);
        }
    }
}
