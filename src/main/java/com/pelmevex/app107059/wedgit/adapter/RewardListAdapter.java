/*
 * Shows reward entries in a RecyclerView with one footer row after them. The entries are kept in
 * two parallel lists: the entries themselves and, at the same index, whether each is cash or gold.
 * addData appends to both lists, clear empties both, and the footer's state decides which of its
 * three texts shows. Reloading after a failure is left to the owner of the Handler, which receives
 * message 10.
 */
package com.pelmevex.app107059.wedgit.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.reward.RewardListEntity;
import com.qianfanyun.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward list: cash rewards, then gold rewards, then one footer row. Footer states: 10 more to
 * load, 12 no more, 13 failed (a tap sends 10 to the handler, when there is one).
 */
public class RewardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private final LayoutInflater inflater;
    private final Handler handler;
    private final List<RewardListEntity.RewardItem> items = new ArrayList<>();
    /**
     * Must stay the same size as items, because onBindViewHolder reads both at one position.
     */
    private final List<Boolean> isCash = new ArrayList<>();
    /**
     * Starts at 10, so the footer shows its loading text before any data arrives.
     */
    private int footerState = 10;

    public RewardListAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    public void clear() {
        items.clear();
        isCash.clear();
        notifyDataSetChanged();
    }

    /**
     * Each call appends that page's cash entries and then its gold ones, so after two pages the
     * order is cash, gold, cash, gold rather than all cash first.
     */
    public void addData(RewardListEntity.DataEntity data) {
        for (RewardListEntity.RewardItem item : data.getCash()) {
            items.add(item);
            isCash.add(true);
        }
        for (RewardListEntity.RewardItem item : data.getGold()) {
            items.add(item);
            isCash.add(false);
        }
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position, items.size(); with 3 items that is position 3.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of entries, so even an empty list has a footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(inflater.inflate(R.layout.item_reward_list, parent, false));
        }
        return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            RewardListEntity.RewardItem item = items.get(position);
            AvatarLoader.INSTANCE.loadAvatar(itemHolder.avatarView, item.getAvatar());
            itemHolder.nameView.setText(item.getUsername());
            // The amount is formatted into either the cash string or the gold string, chosen by
            // the entry's flag.
            itemHolder.numView.setText(holder.itemView.getContext().getString(
                    isCash.get(position) ? R.string.reward_cash : R.string.reward_gold, item.getNum()));
            return;
        }
        FooterHolder footer = (FooterHolder) holder;
        // A state other than 10, 12 or 13 hides all three footer texts.
        footer.loadMoreView.setVisibility(footerState == 10 ? View.VISIBLE : View.GONE);
        footer.noMoreView.setVisibility(footerState == 12 ? View.VISIBLE : View.GONE);
        footer.againView.setVisibility(footerState == 13 ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, but only a visible retry text, in state 13, can be
        // tapped.
        footer.againView.setOnClickListener(v -> {
            if (handler != null) {
                handler.sendEmptyMessage(10);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView nameView;
        final TextView numView;

        ItemHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            numView = itemView.findViewById(R.id.tv_num);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final TextView loadMoreView;
        final TextView noMoreView;
        final TextView againView;

        FooterHolder(View itemView) {
            super(itemView);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            againView = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
