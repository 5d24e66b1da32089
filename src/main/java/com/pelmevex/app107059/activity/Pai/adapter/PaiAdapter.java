/*
 * Backs a RecyclerView whose rows are InfoFlowPaiEntity items, with the footer always at index
 * data.size(). addAll puts local posts before the existing rows, and addData appends server pages.
 * Each row's state picks its label, and one shared uploadProgress is shown on every sending row. A
 * failed row's delete button removes its database record and posts an ItemRemoveEvent on the bus.
 * The list row itself goes only when removeItem is called, which then tells onItemRemoveListener.
 */
package com.pelmevex.app107059.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Delete;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;
import com.pelmevex.app107059.event.pai.ItemRemoveEvent;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The Pai square's rows, then one footer. A local post shows its state: sending (1, with the upload
 * progress) or failed (2, with a delete button); a sent one (0) opens its detail page. Footer states:
 * 1 load more, 2 no more, 3 failed (a tap sends the handler message 1, TRYAGAIN).
 */
public class PaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * This is the what value sent to the handler, not a view type, even though it equals
     * TYPE_FOOTER.
     */
    private static final int TRYAGAIN = 1;

    private final Context context;
    private final Handler handler;
    private final LayoutInflater inflater;
    private final List<InfoFlowPaiEntity> data = new ArrayList<>();
    private int footerState = 1;
    /**
     * One value is shared by every row in state 1; it is not tracked per row.
     */
    private int uploadProgress;
    private OnItemRemoveListener onItemRemoveListener;

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    public PaiAdapter(Context context, Handler handler, FragmentManager fragmentManager) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        onItemRemoveListener = listener;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** Puts the rows first (the local posts). */
    public void addAll(List<InfoFlowPaiEntity> list) {
        // Inserted at index 0 in list order; for example, [A,B] plus [X,Y] gives [X,Y,A,B].
        data.addAll(0, list);
        notifyDataSetChanged();
    }

    /** Appends a page of the server's rows. */
    public void addData(List<InfoFlowPaiEntity> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public InfoFlowPaiEntity getItem(int position) {
        return data.get(position);
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last index, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * No notify call is made, so the row shows its new state only when next rebound. A position
     * outside the list is ignored.
     */
    public void updateItemState(int state, int position) {
        if (position >= 0 && position < data.size()) {
            data.get(position).setState(state);
        }
    }

    /** The progress shown on the rows being sent. */
    public void updateUploadProgress(int progress) {
        uploadProgress = progress;
        // Rebinds only the rows in state 1. For example, progress 40 makes each of them read "发送中
        // 40%".
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getState() == 1) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * The listener gets the index the row had before removal. An out-of-range position, including
     * -1, is ignored and the listener is not called.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
            if (onItemRemoveListener != null) {
                onItemRemoveListener.onItemRemove(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Reuses PaiHotAdapter's footer holder with the same item_footer layout.
            return new PaiHotAdapter.FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_pai_square, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaiHotAdapter.FooterHolder) {
            PaiHotAdapter.FooterHolder footer = (PaiHotAdapter.FooterHolder) holder;
            footer.loadMore.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.again.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.progress.setVisibility(View.GONE);
            // The footer switches back to state 1 before messaging, so the failed text is replaced
            // at once while the handler reloads.
            footer.again.setOnClickListener(v -> {
                setFooterState(1);
                handler.sendEmptyMessage(TRYAGAIN);
            });
            return;
        }
        final InfoFlowPaiEntity entity = data.get(position);
        ItemHolder item = (ItemHolder) holder;
        ImageLoader.loadImage(item.avatar, entity.getAvatar());
        item.nickname.setText(entity.getNickname());
        item.content.setText(entity.getContent());
        item.time.setText(entity.getCreated_at());
        // Only state 0 hides the label. State 1 shows the progress, and any other state shows
        // "发送失败".
        item.state.setVisibility(entity.getState() == 0 ? View.GONE : View.VISIBLE);
        item.state.setText(entity.getState() == 1 ? "发送中 " + uploadProgress + "%" : "发送失败");
        item.delete.setVisibility(entity.getState() == 2 ? View.VISIBLE : View.GONE);
        item.delete.setOnClickListener(v -> {
            // Deletes the Pai_PublishEntity row whose Id is the item's uploadItemDBId. The
            // position is read at click time, because rows may have moved since binding. A -1
            // value from getAdapterPosition is then ignored by removeItem.
            new Delete().from(Pai_PublishEntity.class).where(" Id = ? ", entity.getUploadItemDBId()).execute();
            MyApplication.getBus().post(new ItemRemoveEvent(holder.getAdapterPosition()));
        });
        item.itemView.setOnClickListener(v -> {
            // Only sent rows open their detail page, with the id passed as a string; taps on
            // sending or failed rows do nothing.
            if (entity.getState() == 0) {
                Intent intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + entity.getId());
                context.startActivity(intent);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView content;
        final TextView time;
        final TextView state;
        final TextView delete;

        ItemHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            state = itemView.findViewById(R.id.tv_state);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
