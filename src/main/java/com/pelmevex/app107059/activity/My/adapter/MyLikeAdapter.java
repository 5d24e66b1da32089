/*
 * Lists the users who liked, showing name and time, with a footer row after them. Tapping a user
 * opens PersonHomeActivity with the user id as a string extra. The owner drives the footer through
 * setFooterState, and tapping the retry view shows loading and sends 1103 to the owner's handler
 * so it can fetch again. The items list is the caller's own and is not copied, so the caller must
 * notify after changing it.
 */
package com.pelmevex.app107059.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.entity.my.MyLikeEntity.MyLikeData;

import java.util.List;

/**
 * 点赞的人列表，最后一行是底部(类型1203)：1103 加载中，1104 还有更多，1105 没有更多，1106 失败(点击向handler发1103)
 */
public class MyLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types only need to differ from each other; the values carry no other meaning here.
     */
    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;
    private final Context context;
    private final List<MyLikeData> items;
    private final Handler handler;
    /**
     * Starts in the loading state, so the progress bar shows until the owner reports a result.
     */
    private int footerState = 1103;

    public MyLikeAdapter(Context context, List<MyLikeData> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    public void setFooterState(int state) {
        footerState = state;
        // The last position is always the footer, since getItemCount adds one to items.size().
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the items for the footer, which is present even when there are no items.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_my_like, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            // States 1103 to 1106 each show exactly one footer view; other values hide all of
            // them.
            footer.progressBar.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.loadMore.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            footer.again.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
            // The listener is set on every bind, but a GONE view receives no taps, so it only acts
            // while state 1106 shows the retry view.
            footer.again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the footer to loading at once, before the handler reacts, so
                    // repeated taps hit a hidden view.
                    setFooterState(1103);
                    handler.sendEmptyMessage(1103);
                }
            });
            return;
        }
        // Final so the click listener below captures this row's item rather than reading by
        // position later.
        final MyLikeData item = items.get(position);
        ItemHolder h = (ItemHolder) holder;
        h.name.setText(item.getUsername());
        h.time.setText(item.getTime());
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string, for example 42 becomes "42", so the extra "uid"
                // is a String, not an int.
                context.startActivity(new Intent(context, PersonHomeActivity.class).putExtra("uid", "" + item.getUser_id()));
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;

        ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_my_like_name);
            time = itemView.findViewById(R.id.tv_my_like_time);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView loadMore;
        final TextView noMore;
        final TextView again;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
