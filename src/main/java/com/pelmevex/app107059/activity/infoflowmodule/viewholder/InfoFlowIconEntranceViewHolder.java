/*
 * Binds one icon-entrance entity into the holder's nested RecyclerView, laid out as a grid. The
 * inner ModuleIconTextAdapter is built once per holder and kept across binds. Each later bind only
 * rebuilds the grid layout manager and hands the adapter the new items.
 */
package com.pelmevex.app107059.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.adapter.ModuleIconTextAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * Icon entrances in a grid of up to five columns.
 */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    private ModuleIconTextAdapter adapter;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }

    public void bindData(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        // The shared pool and the adapter are attached on the first bind only, so a recycled
        // holder reuses them.
        if (adapter == null) {
            adapter = new ModuleIconTextAdapter(context, 201);
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(adapter);
        }
        int count = entity.getItems() == null ? 0 : entity.getItems().size();
        // The column count is the item count clamped to 1..5. For example, 3 items give 3 columns,
        // 8 items give 5 columns over two rows, and null or empty give 1, since a grid needs at
        // least one span.
        recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, Math.min(5, count))));
        adapter.setData(entity.getItems(), getAdapterPosition());
    }
}
