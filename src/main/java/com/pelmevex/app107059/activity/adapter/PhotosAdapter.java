/*
 * Shows a page's photos as square tiles in a strip. An entry whose url equals ADD shows the add
 * text instead of an image. The tile size is fixed once, in the constructor, from the screen
 * width. The list is the caller's own and is returned by getData, so callers edit it there and
 * then notify.
 */
package com.pelmevex.app107059.activity.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import image.ImageLoader;

/**
 * The dating photo strip of the edit page: the add tile (url "ADD") and the photos, each a
 * quarter of the screen wide; handler is the page's, for the work the strip's rows start.
 */
public class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The marker url that turns an entry into the add tile.
     */
    private static final String ADD = "ADD";
    private final int layoutResId;
    private final int tileSize;
    private final List<PhotoInfoEntity> data;
    public final Handler handler;

    public PhotosAdapter(int layoutResId, int screenWidth, List<PhotoInfoEntity> data, Handler handler) {
        this.layoutResId = layoutResId;
        // Integer division: a width of 1080 gives 270 px, and so does 1081.
        this.tileSize = screenWidth / 4;
        this.data = data;
        this.handler = handler;
    }

    public List<PhotoInfoEntity> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // This replaces the layout's own size, so every tile is tileSize by tileSize whatever the
        // XML says.
        view.setLayoutParams(new RecyclerView.LayoutParams(tileSize, tileSize));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoInfoEntity photo = data.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_photo);
        TextView add = holder.itemView.findViewById(R.id.tv_add);
        boolean isAdd = ADD.equals(photo.getUrl());
        // Both visibilities are set on every bind because holders are reused: an add tile recycled
        // for a photo must show its image again.
        add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        image.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (!isAdd) {
            // A non-empty local path is used in preference to the remote url.
            ImageLoader.loadImage(image, TextUtils.isEmpty(photo.getLoaclUrl()) ? photo.getUrl() : photo.getLoaclUrl());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
