/*
 * Shows the selected images as a strip of square thumbnails in a RecyclerView. Each bind draws a
 * border on the item at selectedPosition, puts an overlay on items not marked chosen, and loads a
 * 200 by 200 thumbnail. Taps report the bound position to an optional ItemClickListener.
 * setSelectedPosition and updateItems rebind the whole list, which keeps the border and the
 * captured positions current.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.photo.SelectImageEntity;

import image.DisplayOptions;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app107059.util.ScreenUtil;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {
    public Context context;
    public List<SelectImageEntity> items;
    public ItemClickListener listener;
    /**
     * Starts at 0, so the first thumbnail has the border until setSelectedPosition is called.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> items) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }


    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        String path = items.get(position).getPath();
        if (selectedPosition == position) {
            holder.borderView.setVisibility(View.VISIBLE);
        } else {
            holder.borderView.setVisibility(View.GONE);
        }
        // The overlay is shown on items that are not chosen and removed on chosen ones. Both
        // branches are needed because holders are reused.
        if (!items.get(position).isChoose()) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // Placeholder and error use the same image, and the loader is asked for a 200 by 200 size
        // rather than the full image.
        ImageLoader.instance.loadImage(holder.image, items.get(position).getPath(), DisplayOptions.Companion.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).size(200, 200).build());
        // position is the bound value. Every change here calls notifyDataSetChanged, so the
        // listener is rebuilt with the current index.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);

        return new PhotoViewHolder(inflate);
    }

    public void updateItems(List<SelectImageEntity> items) {
        // A null list is ignored and the old items stay shown.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View topView;
        public View borderView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
            // square thumbnail sized relative to the screen width
            layoutParams.width = layoutParams.height = (int) (ScreenUtil.screenWidth * 0.144);

            // The one params object is shared by image, overlay and border, so all three get the
            // same size. On a 1080-pixel-wide screen that is 155 by 155, from (int) 155.52.
            image.setLayoutParams(layoutParams);
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every item so the old border is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
