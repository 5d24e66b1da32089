/*
 * Base for message lists. Subclasses supply the row holder and its binding, while this class owns
 * the data list, the footer row after it and the footer state. The footer is counted even when
 * data is empty, so the list is never blank. Tapping the retry text sets the footer back to
 * loading and sends message 1 to the page's handler, which the page answers by loading again.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的共用部分：数据行之后一个底部行。底部状态 1 加载中/还有更多，2 没有更多，3 失败(点"重新加载"
 * 向handler发1，即各页面的TRYAGAIN)
 */
public abstract class MessageListAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two codes are how getItemViewType and onCreateViewHolder tell data rows apart from the
     * footer.
     */
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;

    public final Context context;
    public final Handler handler;
    public final LayoutInflater inflater;
    public final List<E> data;
    /**
     * Starts at 1, so the spinner shows before the first page arrives.
     */
    public int footerState = 1;

    public MessageListAdapter(Context context, List<E> data, Handler handler) {
        this.context = context;
        this.handler = handler;
        // A non-null list is used as it is, so the caller and the adapter share it. A null list
        // gets a fresh empty one.
        this.data = data != null ? data : new ArrayList<E>();
        inflater = LayoutInflater.from(context);
    }

    /** 行的布局和绑定由各列表给出 */
    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    public abstract void bindItem(RecyclerView.ViewHolder holder, E item);

    public void addData(List<E> list) {
        addData(list, data.size());
    }

    /**
     * The position is capped at the current size. For example, with 5 rows and position 8, the
     * list is inserted at index 5, which appends it.
     */
    public void addData(List<E> list, int position) {
        if (list != null) {
            data.addAll(Math.min(position, data.size()), list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last row, at index data.size().
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return createItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            // A state outside 1 to 3 hides all three views.
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMoreText.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.againText.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer goes back to the spinner before the reload message is sent, so
                    // the retry text cannot be tapped twice.
                    setFooterState(1);
                    handler.sendEmptyMessage(1);
                }
            });
        } else {
            // Only data rows reach this point, so position is below data.size().
            bindItem(holder, data.get(position));
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMoreText;
        final TextView againText;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
