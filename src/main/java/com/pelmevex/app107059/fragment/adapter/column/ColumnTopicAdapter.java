/*
 * Lays out a topic column feed in a staggered grid: one text cell per feed item and a final footer
 * cell spanning every column. setData replaces and addData appends the feed items, and
 * setFooterState changes only the footer text; each calls notifyDataSetChanged. Cells are plain
 * TextViews built in code.
 */
package com.pelmevex.app107059.fragment.adapter.column;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 话题栏目：feed的每一项一格(显示其title)，最后一格是页脚(1103加载中，1104可加载更多，1105没有更多)
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ModuleItemEntity> items = new ArrayList<>();
    /**
     * Starts at 1104, for which the footer shows no text.
     */
    private int footerState = 1104;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the items with the page's feed. */
    public void setData(ModuleDataEntity.DataEntity data) {
        // Clearing before addData means a page whose feed is null leaves the list empty, not
        // unchanged.
        items.clear();
        addData(data);
    }

    /** Appends the page's feed. */
    public void addData(ModuleDataEntity.DataEntity data) {
        // A null feed adds nothing but still refreshes; the data argument itself must be non-null.
        if (data.getFeed() != null) {
            items.addAll(data.getFeed());
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        // 12dp converted to pixels; at density 3.0 this is 36 px, and the cast drops any fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the last position is the footer: with 5 items, positions 0 to 4 take one column
        // each and position 5 spans the full width.
        params.setFullSpan(position == items.size());
        cell.setLayoutParams(params);
        if (position < items.size()) {
            Object data = items.get(position).getData();
            // A Map shows its "title" value (String.valueOf turns a missing one into "null"); any
            // other data shows its string form.
            cell.setText(data instanceof Map ? String.valueOf(((Map<?, ?>) data).get("title")) : String.valueOf(data));
        } else {
            // 1103 shows loading, 1105 shows no more, and every other state, 1104 included, leaves
            // the footer blank.
            cell.setText(footerState == 1103 ? "加载中..." : footerState == 1105 ? "没有更多了" : "");
        }
    }

    @Override
    public int getItemCount() {
        // One extra for the footer, so an empty feed still shows one cell.
        return items.size() + 1;
    }
}
