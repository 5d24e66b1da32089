/*
 * Shows an album grid and keeps visibility and single selection in the adapter. For another user's
 * album, only position 0 loads unless allVisible is set, and hidden cells get a grey placeholder
 * and no click. With canSelect, a tap toggles the selected index and redraws the old and new
 * cells. The callback then gets the photo and whether it is now selected.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dating album grid. Someone else's album shows only its first photo unless all are visible;
 * with selection on, a tap selects one photo (or clears it), otherwise a tap opens the photo.
 */
public class DatingalbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean isMySelf;
    private boolean allVisible;
    private final Context context;
    private final List<PhotoInfoEntity> photos;
    private final boolean canSelect;
    /**
     * Adapter position of the selected photo, or -1 after a tap clears the selection.
     */
    private int selected;
    private final Function2<PhotoInfoEntity, Boolean, Unit> onClick;

    public DatingalbumAdapter(boolean isMySelf, boolean allVisible, Context context, List<PhotoInfoEntity> photos, boolean canSelect,
                              int selected, Function2<PhotoInfoEntity, Boolean, Unit> onClick) {
        this.isMySelf = isMySelf;
        this.allVisible = allVisible;
        this.context = context;
        this.photos = photos;
        this.canSelect = canSelect;
        this.selected = selected;
        this.onClick = onClick;
    }

    public void setAllVisible(boolean allVisible) {
        this.allVisible = allVisible;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datingalbum, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final PhotoInfoEntity photo = photos.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_photo);
        TextView state = holder.itemView.findViewById(R.id.tv_state);
        // Example: in someone else's album with allVisible false, position 0 shows and positions 1
        // and up are greyed out.
        boolean visible = isMySelf || allVisible || position == 0;
        if (visible) {
            // Prefers url and falls back to big_url when url is empty.
            ImageLoader.loadImage(image, TextUtils.isEmpty(photo.getUrl()) ? photo.getBig_url() : photo.getUrl());
        } else {
            image.setImageResource(R.color.color_c3c3c3);
        }
        // A selected cell shows the selected label even if it holds a video; otherwise, cells with
        // a video URL get the video label.
        state.setText(canSelect && position == selected ? "已选" : !TextUtils.isEmpty(photo.getVideo_url()) ? "视频" : "");
        holder.itemView.setOnClickListener(!visible ? null : v -> {
            // Reads the position at click time, since the position captured at bind time may have
            // shifted.
            int at = holder.getAdapterPosition();
            if (canSelect) {
                int old = selected;
                // Example: with 2 selected, tapping 2 gives -1; tapping 4 instead moves the
                // selection to 4 and redraws both 4 and 2.
                selected = selected == at ? -1 : at;
                notifyItemChanged(at);
                if (old >= 0) {
                    notifyItemChanged(old);
                }
            }
            onClick.invoke(photos.get(at), canSelect && selected == at);
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
