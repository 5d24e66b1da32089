/*
 * Specializes the shared message list adapter for post reminders by supplying the row layout and
 * binding username, note and time. Each row opens the referenced post through targetIntent, which
 * passes the target id as a string extra named tid.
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
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.entity.my.ResultTipMessageEntity.TipMessageData;

/**
 * 帖子提醒消息：点一行打开该帖子
 */
public class ForumMessageAdapter extends MessageListAdapter<TipMessageData> {

    public ForumMessageAdapter(Context context, Handler handler) {
        super(context, null, handler);
    }

    /** 最新的一条(列表第一条)，清空消息时用它的mid */
    public TipMessageData getMessageItem() {
        // Returns null when the list is empty, so callers must check for null before reading its
        // mid.
        return data.isEmpty() ? null : data.get(0);
    }

    /** 消息所指的页面 */
    public Intent targetIntent(TipMessageData item) {
        // Concatenating with an empty string gives the id's string form; for example, 123 becomes
        // "123".
        return new Intent(context, SystemPostActivity.class).putExtra("tid", "" + item.getTarget_id());
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new ItemHolder(inflater.inflate(R.layout.item_tip_message, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final TipMessageData item) {
        // The cast relies on createItemHolder producing an ItemHolder.
        ItemHolder h = (ItemHolder) holder;
        h.name.setText(item.getUsername());
        h.note.setText(item.getNote());
        h.time.setText(item.getDateline());
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(targetIntent(item));
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView note;
        final TextView time;

        /**
         * The views are looked up once here instead of on every bind.
         */
        ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_tip_message_name);
            note = itemView.findViewById(R.id.tv_tip_message_note);
            time = itemView.findViewById(R.id.tv_tip_message_time);
        }
    }
}
