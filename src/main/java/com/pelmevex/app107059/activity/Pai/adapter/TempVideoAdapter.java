/*
 * Shows one tile per saved temp video from a list owned by the caller, or a single hint row of
 * type 3 when the list is empty. setContent stores the text that a tap sends along to
 * PaiPublishActivity. toggleEditMode shows the delete icon on every tile. In edit mode a tap
 * deletes the video and cover files and removes the entry from the shared list.
 */
package com.pelmevex.app107059.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.PaiPublishActivity;
import com.pelmevex.app107059.entity.pai.TempVideoEntity;

import java.io.File;
import java.util.List;

import image.ImageLoader;

/**
 * Temp video tiles; with no video, one full-row hint (view type 3). A tap publishes the video with
 * the page's text; in edit mode a tap deletes the video and its cover.
 */
public class TempVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_EMPTY = 3;

    private final Context context;
    private final List<TempVideoEntity> videos;
    private String content;
    private boolean editMode;

    public TempVideoAdapter(Context context, List<TempVideoEntity> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item, the hint; for example, 0 videos gives 1 item, and 3
        // videos give 3.
        return videos.isEmpty() ? 1 : videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on the position.
        return videos.isEmpty() ? TYPE_EMPTY : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_EMPTY ? R.layout.item_temp_video_empty : R.layout.item_temp_video;
        // An anonymous subclass is used because ViewHolder is abstract; child views are looked up
        // again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }
        final TempVideoEntity video = videos.get(position);
        ImageLoader.loadImage((ImageView) holder.itemView.findViewById(R.id.iv_cover), "file://" + video.getCoverPath());
        holder.itemView.findViewById(R.id.iv_delete).setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                // The results of File.delete are not checked. Once the last video is removed, the
                // rebind swaps in the hint row; editMode stays on.
                new File(video.getPath()).delete();
                new File(video.getCoverPath()).delete();
                videos.remove(video);
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(context, PaiPublishActivity.class);
                intent.putExtra("video_path", video.getPath());
                // If setContent was never called, this extra is null.
                intent.putExtra("content", content);
                context.startActivity(intent);
            }
        });
    }
}
