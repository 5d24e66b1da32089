/*
 * Shows the avatars of users who liked a profile in a RecyclerView, reusing the horizontal photo
 * cell layout. Unlike the photo row, cells have no click handling. The list is held by reference,
 * and the item count is read from it on each layout.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import image.ImageLoader;

/**
 * The avatars of the users who liked a profile.
 */
public class LikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Never reassigned; the caller changes contents and must notify the adapter itself.
     */
    private final List<MakeFriendsData.Liker> data;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same cell layout as HorizontalPhotoAdapter, so both depend on its iv_photo view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the avatar is shown; other liker fields are not used here.
        ImageLoader.loadImage(holder.itemView.findViewById(R.id.iv_photo), data.get(position).getAvatar());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
