/*
 * Lists chat conversations, showing the sender name and the time of each conversation's last
 * message.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app107059.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：每行是对方和最后一条消息的时间
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private final Context context;
    private final Activity activity;
    private final List<EMConversation> data = new ArrayList<>();

    public ConversationAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Copies the given items into the adapter's own list. Later changes to the caller's list do
     * not show until setData is called again.
     */
    public void setData(List<EMConversation> conversations) {
        data.clear();
        data.addAll(conversations);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, for example when the conversations should no longer be shown.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EMMessage last = data.get(position).getLastMessage();
        // The name comes from the user name on the last message, not from the conversation itself.
        holder.tvName.setText(last.getUserName());
        // Message times are in milliseconds, and the format drops the year. For example, the
        // afternoon of March 7 shows as 03-07 14:05.
        holder.tvTime.setText(DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
