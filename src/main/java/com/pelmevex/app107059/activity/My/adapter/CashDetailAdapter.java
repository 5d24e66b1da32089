/*
 * Shows income and expense records followed by one footer row whose look follows footerState.
 * setData replaces the records, and addData appends them; both refresh the whole list.
 * setFooterState redraws only the last position, which is always the footer because the count is
 * records plus one. States 1 to 4 each show one footer view, and any other value hides all four.
 */
package com.pelmevex.app107059.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity.DataEntity.CashDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支详情列表，最后一行是底部：1 加载中，2 没有更多，3 网络异常，4 加载更多
 */
public class CashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final LayoutInflater inflater;
    private final List<CashDetailData> data = new ArrayList<>();
    /**
     * Starts at 1, so the footer shows the progress bar before the first page of records arrives.
     */
    private int footerState = 1;

    public CashDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and then reuses addData so the replacement costs one notifyDataSetChanged instead of
     * two.
     */
    public void setData(List<CashDetailData> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<CashDetailData> list) {
        // A null list makes addAll throw; pass an empty list when there is nothing to add.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer's index equals data.size(): with 10 records, getItemCount() is 11, and
        // position 10 is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still has one row at position 0.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the single position equal to data.size() is the footer; with 3 records, positions 0
        // to 2 are items and 3 is the footer.
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_cash_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            // Exactly one of the four views is visible for states 1 to 4; any other state leaves
            // the footer blank.
            footer.progressBar.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.again.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.loadMore.setVisibility(footerState == 4 ? View.VISIBLE : View.GONE);
        } else {
            ItemHolder item = (ItemHolder) holder;
            // Safe to index because getItemViewType sends only positions below data.size() to
            // ItemHolder.
            CashDetailData entity = data.get(position);
            item.title.setText(entity.getTitle());
            item.time.setText(entity.getTime());
            item.num.setText(entity.getNum());
        }
    }

    /**
     * Looks up the row's title, time and amount views once per inflated row, so binding only sets
     * text.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView num;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_cash_detail_title);
            time = itemView.findViewById(R.id.tv_cash_detail_time);
            num = itemView.findViewById(R.id.tv_cash_detail_num);
        }
    }

    /**
     * Holds the four alternative footer views that onBindViewHolder toggles by footerState.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMore;
        final TextView again;
        final TextView loadMore;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }
}
