/*
 * Shows the messages of one conversation on top of MessageListAdapter, which supplies the footer
 * and the retry message. Each row shows sender, text and time. A non-null list passed in is kept
 * by the base as it is, so the caller and the adapter share it.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.my.RequestPrivateMsgContentEntity.PrivateMsgContentEntity;

import java.util.List;

/**
 * 一个私信会话的消息记录：发送人、内容、时间
 */
public class PrivateMsgHistoryAdapter extends MessageListAdapter<PrivateMsgContentEntity> {

    public PrivateMsgHistoryAdapter(Context context, List<PrivateMsgContentEntity> messages, Handler handler) {
        super(context, messages, handler);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        return new ItemHolder(inflater.inflate(R.layout.item_private_msg_history, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, PrivateMsgContentEntity item) {
        // The base calls bindItem only for data rows, and it gets those holders from
        // createItemHolder, so the holder here is an ItemHolder.
        ItemHolder h = (ItemHolder) holder;
        h.from.setText(item.getMsgfrom());
        h.message.setText(item.getMessage());
        h.time.setText(item.getDateline());
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView from;
        final TextView message;
        final TextView time;

        ItemHolder(View itemView) {
            super(itemView);
            from = itemView.findViewById(R.id.tv_msg_history_from);
            message = itemView.findViewById(R.id.tv_msg_history_content);
            time = itemView.findViewById(R.id.tv_msg_history_time);
        }
    }
}
