/*
 * Shows wallet messages in a RecyclerView, followed by one footer row whose look follows
 * footerState. The caller owns the message list: addItems and clear change it in place and redraw
 * every row, while setFooterState redraws only the last row. Rows above the last one are bound
 * from the list. The last row shows the single footer view that matches the state, and its retry
 * view sends MORELOADING to the handler.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.chat.WalletEntity;

import java.util.List;

import image.ImageLoader;

/**
 * 钱包消息列表，最后一行是页脚(加载中 1103、加载更多 1104、没有更多 1105、失败重试 1106)
 */
public class WalletDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; they only need
     * to stay distinct from each other.
     */
    public static final int VIEW_TYPE_ITEM = 1204;
    public static final int VIEW_TYPE_FOOTER = 1203;
    /**
     * Footer states: bind shows the progress bar for 1103, the load-more text for 1104, the
     * no-more text for 1105 and the retry text for 1106, and hides all four for any other value.
     */
    private static final int MORELOADING = 1103;
    private static final int MORELOADWORDING = 1104;
    private static final int MORELOADNOMORE = 1105;
    private static final int MORELOADFAIL = 1106;

    private final Context context;
    /**
     * Held by reference, not copied, so addItems and clear also change the caller's list.
     */
    private final List<WalletEntity.WalletDetailData.WalletMessageData> data;
    /**
     * Receives the retry message sent from the footer.
     */
    private final Handler handler;
    /**
     * Starts as loading, so a fresh list shows the spinner under its rows until setFooterState
     * changes it.
     */
    private int footerState = MORELOADING;

    public WalletDetailAdapter(Context context, List<WalletEntity.WalletDetailData.WalletMessageData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
    }

    public void addItems(List<WalletEntity.WalletDetailData.WalletMessageData> items) {
        data.addAll(items);
        // A full refresh also rebinds the footer, whose position moved down by items.size().
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position: with 10 messages getItemCount() is 11, so
        // position 10 is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still has one row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 messages, positions 0 to 2 are items and 3 is the footer; with no
        // messages, position 0 is the footer.
        return position < getItemCount() - 1 ? VIEW_TYPE_ITEM : VIEW_TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_wallet_detail, parent, false));
        }
        return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder item = (ItemViewHolder) holder;
            // Item rows only have positions below data.size(), so the position indexes the list
            // directly.
            WalletEntity.WalletDetailData.WalletMessageData message = data.get(position);
            item.title.setText(message.getTitle());
            item.content.setText(message.getContent());
            item.time.setText(message.getTime());
            ImageLoader.loadImage(item.icon, message.getIcon());
            return;
        }
        // Any holder that is not an item is the footer, because onCreateViewHolder makes only
        // these two kinds.
        FooterViewHolder footer = (FooterViewHolder) holder;
        // At most one of the four views is visible; an unknown state hides them all.
        footer.progressBar.setVisibility(footerState == MORELOADING ? View.VISIBLE : View.GONE);
        footer.loadMore.setVisibility(footerState == MORELOADWORDING ? View.VISIBLE : View.GONE);
        footer.noMore.setVisibility(footerState == MORELOADNOMORE ? View.VISIBLE : View.GONE);
        // Clicking retry does not change footerState, so the retry text stays until setFooterState
        // is called again.
        footer.again.setVisibility(footerState == MORELOADFAIL ? View.VISIBLE : View.GONE);
        // the screen asks again for the same page
        footer.again.setOnClickListener(v -> handler.sendEmptyMessage(MORELOADING));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView content;
        final TextView time;

        ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView loadMore;
        final TextView noMore;
        final TextView again;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
