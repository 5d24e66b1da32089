/*
 * Conversation list built on MessageListAdapter. It passes null so the base starts it with its own
 * empty list, which is then filled through addData. Each row shows the other user's name, the last
 * message, the time and a dot for new messages. Tapping a row opens the history page with that
 * user's id, name, plid and icon.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.privateMessage.MyPrivateMsgHistoryActivity;
import com.pelmevex.app107059.entity.my.ResultPrivateMsgEntity.PrivateMsgEntity;

/**
 * 私信会话列表：点一行打开与该用户的私信记录
 */
public class PrivateMsgAdapter extends MessageListAdapter<PrivateMsgEntity> {

    public PrivateMsgAdapter(Context context, Handler handler) {
        // A null list makes the base create an empty one.
        super(context, null, handler);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new ItemHolder(inflater.inflate(R.layout.item_private_msg, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final PrivateMsgEntity item) {
        ItemHolder h = (ItemHolder) holder;
        h.name.setText(item.getUsername());
        h.message.setText(item.getLastmessage());
        h.time.setText(item.getDateline());
        // The dot shows only when isnew is above 0. It is set both ways because rows are reused.
        h.newDot.setVisibility(item.getIsnew() > 0 ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind and holds the item of that bind, so a reused row
        // opens its new conversation.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyPrivateMsgHistoryActivity.class);
                intent.putExtra(MyPrivateMsgHistoryActivity.TOU_ID, item.getTouid());
                intent.putExtra(MyPrivateMsgHistoryActivity.USERNAME, item.getUsername());
                // These two extras use literal keys, so the history page has to read them under
                // exactly "plid" and "icon".
                intent.putExtra("plid", item.getPlid());
                intent.putExtra("icon", item.getIcon());
                context.startActivity(intent);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView message;
        final TextView time;
        final View newDot;

        ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_private_msg_name);
            message = itemView.findViewById(R.id.tv_private_msg_content);
            time = itemView.findViewById(R.id.tv_private_msg_time);
            newDot = itemView.findViewById(R.id.view_private_msg_new);
        }
    }
}
