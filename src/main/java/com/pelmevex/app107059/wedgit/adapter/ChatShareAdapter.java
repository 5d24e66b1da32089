/*
 * Shows one 36dp avatar image per chat entry in a RecyclerView, from the adapter's own copy of the
 * list, which setData replaces.
 */
package com.pelmevex.app107059.wedgit.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app107059.util.ImageLoader2;
import com.pelmevex.app107059.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of the chats a share goes to.
 */
public class ChatShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ChatRecentlyEntity> chats = new ArrayList<>();

    public ChatShareAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ChatRecentlyEntity> data) {
        // Copies the entries, so later changes to the caller's list show only after another
        // setData.
        chats.clear();
        chats.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(context);
        int size = ScreenUtil.dp2px(context, 36);
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // holder's itemView is the ImageView itself.
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Concatenating with "" keeps a null avatar from reaching Uri.parse as null; it becomes
        // the text "null" instead.
        ImageLoader2.load((ImageView) holder.itemView, Uri.parse("" + chats.get(position).getUserAvatar()));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }
}
