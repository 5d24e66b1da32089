/*
 * Drives a RecyclerView of pending video uploads, each row found by its entity's id. A row shows
 * compression progress until that reaches 100, then upload progress. Callers report progress by id
 * through the start and update methods. Each method finds the row by a linear scan, mutates the
 * shared entity and redraws only that row, and an unknown id is ignored. finishUpload removes the
 * row once its upload completes.
 */
package com.pelmevex.app107059.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.databinding.ItemUploadVideoBinding;
import com.pelmevex.app107059.entity.video.VideoUploadStateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload screen's rows: each waiting video with its duration, size and the progress of its
 * compression, then of its upload; a row goes once its upload finished.
 */
public class UploadVideoAdapter extends RecyclerView.Adapter<UploadVideoAdapter.Holder> {
    private final LayoutInflater inflater;
    private List<VideoUploadStateEntity> data = new ArrayList<>();

    public UploadVideoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list rather than a copy, so finishUpload removes from that same list,
     * which therefore has to support remove.
     */
    public void setData(List<VideoUploadStateEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<VideoUploadStateEntity> getData() {
        return data;
    }

    public void startCompress(long id) {
        updateCompressProgress(id, 0);
    }

    public void updateCompressProgress(long id, double progress) {
        int position = indexOf(id);
        if (position >= 0) {
            data.get(position).setCompressProgress(progress);
            notifyItemChanged(position);
        }
    }

    public void startUpload(long id, double progress) {
        updateUploadProgress(id, progress);
    }

    /**
     * Forcing compression to 100 makes onBindViewHolder switch the row to upload mode, even if no
     * earlier compression report reached 100.
     */
    public void updateUploadProgress(long id, double progress) {
        int position = indexOf(id);
        if (position >= 0) {
            data.get(position).setCompressProgress(100);
            data.get(position).setUploadProgress(progress);
            notifyItemChanged(position);
        }
    }

    public void finishUpload(long id) {
        int position = indexOf(id);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Linear search by id that returns -1 when the id is absent, which each caller here treats as
     * a no-op.
     */
    private int indexOf(long id) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemUploadVideoBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoUploadStateEntity state = data.get(position);
        holder.binding.tvDuration.setText(state.getDuration());
        holder.binding.tvSize.setText(state.getFileSize());
        // Example: compression at 42.7 shows 42%; compression at 100 with upload at 10.5 shows
        // upload 10%, because the int cast truncates the decimals.
        boolean compressing = state.getCompressProgress() < 100;
        double progress = compressing ? state.getCompressProgress() : state.getUploadProgress();
        holder.binding.progressbar.setProgress((int) progress);
        holder.binding.tvState.setText((compressing ? "压缩中 " : "上传中 ") + (int) progress + "%");
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemUploadVideoBinding binding;

        Holder(ItemUploadVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
