/*
 * Shows a list of items as padded TextViews built in code, plus one footer row after the last item
 * whose text and tap behaviour follow footerState. onBindViewHolder treats any position at or past
 * data.size() as the footer, which matches getItemCount being the data size plus one. Loading code
 * moves the footer between states with setFooterState; a tap on the failed footer resets it to
 * loading and posts TRYAGAIN to the handler given at construction.
 */
package com.pelmevex.app107059.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A text list with a footer row: state 1 loading more, 2 no more, 3 failed (a tap sends TRYAGAIN, 1, to the handler).
 */
public abstract class FooterListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TRYAGAIN = 1;
    protected final Context context;
    private final List<T> data;
    private final Handler handler;
    /**
     * Starts at 1, so a new adapter shows the loading footer.
     */
    private int footerState = 1;

    protected FooterListAdapter(Context context, List<T> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
    }

    /** The row's text. */
    protected abstract String textOf(T item);

    /** A tap on the row. */
    protected abstract void onItemClick(T item);

    public void clear() {
        // Empties the caller's own list, because the adapter keeps that list rather than a copy;
        // only the footer row is left.
        data.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    /** Inserts the items at position (the end when it is the item count with the footer). */
    public void addData(List<T> items, int position) {
        // Clamps the index so a position counted with the footer still appends: with 10 items
        // getItemCount is 11, and position 11 becomes min(11, 10) = 10, the end of the list.
        data.addAll(Math.min(position, data.size()), items);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 12dp converted to pixels with the screen density, e.g. 36px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (position < data.size()) {
            final T item = data.get(position);
            row.setText(textOf(item));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });
        } else {
            // State 3 shows the failure-and-retry text, 2 the no-more text, and any other value
            // the loading text.
            row.setText(footerState == 3 ? "加载失败，点击重试" : footerState == 2 ? "没有更多了" : "加载中...");
            // Only the failed footer is clickable; in other states the listener is cleared so a
            // recycled row does not keep an old one.
            row.setOnClickListener(footerState != 3 ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footerState = 1;
                    notifyDataSetChanged();
                    handler.sendEmptyMessage(TRYAGAIN);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }
}
