/*
 * Displays a post's chosen photos in a RecyclerView followed by an add tile. The tile is not
 * stored anywhere: getItemCount reports one more than photoPaths, and binding treats the last
 * position as the tile. At most nine photos are drawn, and positions from nine on are hidden.
 * Removing a photo by long press or by its delete icon goes through removePhotoAt, which updates
 * both photoPaths and the application's selected-image list. Tapping a photo opens the viewer with
 * request code 720, and the tile opens the picker with code 520.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.photo.PhotoActivity;
import com.pelmevex.app107059.activity.photo.SeeSelectedPhotoActivity;
import image.ImageLoader;
import com.wangjing.utilslibrary.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PostAlbumAdapter extends RecyclerView.Adapter {

    /**
     * Holds only real photo paths. setPhotos and the clear methods change its contents but keep
     * this same list object.
     */
    List<String> photoPaths;
    Context context;
    Activity activity;

    public PostAlbumAdapter(Activity activity) {
        photoPaths = new ArrayList<>();
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // getItemCount at most 9 means at most 8 photos, so the tile is shown. For example, with 9
        // photos the count is 10, positions 0 to 8 show photos, and position 9, the tile, is
        // hidden.
        if (getItemCount() <= 9) {
            itemViewHolder.image.setVisibility(View.VISIBLE);
            if (position + 1 == getItemCount()) {
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);
                ImageLoader.display(itemViewHolder.image,
                        ("res://" + context.getPackageName() + "/2131493132"), 150, 150);
                itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivityForResult(new Intent(context, PhotoActivity.class), 520);
                    }
                });
                // The long-press listener is cleared because a recycled holder may carry one from
                // an earlier bind as a photo, and a long press on the tile must not remove
                // anything.
                itemViewHolder.image.setOnLongClickListener(null);
                LogUtil.info("ycc", "position:" + position + "add");
            } else {
                ImageLoader.display(itemViewHolder.image, "file://" + photoPaths.get(position), 200, 200);
                itemViewHolder.image.setOnClickListener(new AlbumClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new AlbumLongClickListener(position));
                LogUtil.info("ycc", "position:" + position + photoPaths.get(position));

                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removePhotoAt(position);
                    }
                });
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            }
        } else {
            if (position < 9) {
                itemViewHolder.image.setVisibility(View.VISIBLE);
                itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
                ImageLoader.display(itemViewHolder.image, "file://" + photoPaths.get(position), 200, 200);
                itemViewHolder.image.setOnClickListener(new AlbumClickListener(position));
                itemViewHolder.image.setOnLongClickListener(new AlbumLongClickListener(position));

                itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removePhotoAt(position);
                    }
                });
            } else {

                // Positions 9 and above, the tile among them, are bound as gone, so they take no
                // space.
                itemViewHolder.image.setVisibility(View.GONE);
                itemViewHolder.icon_pic_del.setVisibility(View.GONE);

            }
        }


    }

    @Override
    public int getItemCount() {

        // The extra one is the add tile, so an empty adapter still shows one item.
        return photoPaths.size() + 1;
    }

    public void setPhotos(List<String> photos) {
        photoPaths.clear();
        // Inserting at index 0 into the list that was just cleared gives the same result as
        // copying photos in order.
        photoPaths.addAll(0, photos);
        notifyDataSetChanged();
    }

    public void clearImages() {
        photoPaths.clear();
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        SimpleDraweeView image;
        @BindView(R.id.icon_pic_del)
        SimpleDraweeView icon_pic_del;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class AlbumLongClickListener implements View.OnLongClickListener {

        private int position;

        public AlbumLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {

            removePhotoAt(position);

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    class AlbumClickListener implements View.OnClickListener {

        private int position;

        public AlbumClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            intent.putExtra("position", position);
            // Request code 720 differs from the tile's 520, so the two results reach the activity
            // under different codes.
            activity.startActivityForResult(intent, 720);

        }
    }

    /**
     * Has the same effect as clearImages.
     */
    public void clearPhotos() {
        photoPaths.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by index from photoPaths but by value from the selected-image list. The path is read
     * first so it is still known after the index removal.
     */
    private void removePhotoAt(int i) {

        String path = photoPaths.get(i);
        photoPaths.remove(i);
        notifyDataSetChanged();
        MyApplication.getInstance().getmSeletedImg().remove(path);

    }
}
