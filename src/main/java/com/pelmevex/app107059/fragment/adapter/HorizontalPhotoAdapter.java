/*
 * Shows a horizontal row of photos in a RecyclerView. Each cell is inflated from
 * item_horizontal_photo and filled by ImageLoader, and taps go to an optional PhotoClickListener
 * as adapter positions. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import image.ImageLoader;

/**
 * A row of dating photos; a tap reports the photo's position.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the index of the tapped photo in the adapter's list.
     */
    public interface PhotoClickListener {
        void onPhotoClick(int position);
    }

    private final Context context;
    private final List<PhotoInfoEntity> data;
    /**
     * Null until setPhotoClickListener is called, and taps are ignored while it stays null; it is
     * read on each tap, so setting it later affects cells already bound.
     */
    private PhotoClickListener listener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setPhotoClickListener(PhotoClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false);
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        PhotoInfoEntity photo = data.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_photo);
        // The remote URL wins; when it is null or empty (TextUtils.isEmpty covers both), the local
        // path from getLoaclUrl is loaded instead.
        ImageLoader.loadImage(image, TextUtils.isEmpty(photo.getUrl()) ? photo.getLoaclUrl() : photo.getUrl());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the position at tap time, not the one captured at bind,
                // so it stays right after items shift; RecyclerView returns NO_POSITION (-1) while
                // the holder is being removed.
                listener.onPhotoClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
