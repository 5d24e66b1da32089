/*
 * Shows the photos picked for a forum post in a RecyclerView, where an entry equal to "add" in the
 * path list is drawn as the add-photo tile. photoPaths and attaches come from the caller, and each
 * deletion removes the same index from both lists and from the application's selected-image list,
 * so the three must line up index for index. Removal is delayed so the explosion animation on the
 * thumbnail plays first. The delete-icon path then calls addAddButton so the add tile comes back.
 * Tapping a photo or the add tile starts another activity for result with request code 520.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.explosion.ExplosionField;
import com.pelmevex.app107059.activity.photo.PhotoActivity;
import com.pelmevex.app107059.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app107059.entity.AttachesEntity;
import image.ImageLoader;
import com.wangjing.utilslibrary.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ForumPublishPhotoAdapter extends RecyclerView.Adapter {
    private List<String> photoPaths;
    private Context context;
    private Activity activity;
    private List<AttachesEntity> attaches;
    /**
     * A single animation helper is created per adapter and shared by the delete icon and
     * long-press handlers of every item.
     */
    private ExplosionField explosionField;

    public ForumPublishPhotoAdapter(Activity activity, List<String> photoPaths, List<AttachesEntity> attaches) {
        this.activity = activity;
        this.context = activity;
        this.photoPaths = photoPaths;
        this.attaches = attaches;
        this.explosionField = new ExplosionField();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the item root's layout_ attributes are not
        // applied and RecyclerView supplies its own layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_publish_recyclerview, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.image.setVisibility(View.VISIBLE);
        // The "add" entry shows a fixed resource image built from the package name, opens
        // PhotoActivity when tapped and hides the delete icon.
        if (photoPaths.get(position).equals("add")) {
            ImageLoader.display(itemViewHolder.image,
                    ("res://" + context.getPackageName() + "/2131493132"), 100, 100);
            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivityForResult(new Intent(context, PhotoActivity.class), 520);
                }
            });
            itemViewHolder.icon_pic_del.setVisibility(View.GONE);
            LogUtil.info("ycc", "position:" + position + "add");
        } else {
            itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            ImageLoader.display(itemViewHolder.image, "file://" + photoPaths.get(position), 200, 200);
            itemViewHolder.image.setOnClickListener(new PhotoClickListener(position));
            // A long press also deletes the photo, through PhotoLongClickListener.
            itemViewHolder.image.setOnLongClickListener(new PhotoLongClickListener(position));
            LogUtil.info("ycc", "position:" + position + photoPaths.get(position));

        }

        // This listener is attached for every item, including the add tile, whose icon is hidden
        // there.
        itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LogUtil.debug("deleteClick", "position: " + position);

                // Hiding the icon at once stops it from being pressed again while the delayed
                // removal is pending.
                v.setVisibility(View.INVISIBLE);
                explosionField.explode(itemViewHolder.image);
                Handler mhandler = new Handler();

                // remove the photo once the explosion animation has played
                mhandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // position is the index captured when this holder was last bound, and it
                        // is used for all three removals.
                        photoPaths.remove(position);
                        attaches.remove(position);
                        // If the add tile is gone, it is re-appended at the end before the list is
                        // redrawn.
                        addAddButton();
                        notifyDataSetChanged();
                        MyApplication.getmSeletedImg().remove(position);
                    }
                }, 490);


            }
        });

    }

    /**
     * Appends "add" only when no entry equals it. For example, [a, b] becomes [a, b, add], while
     * [a, add] is left unchanged; calling it repeatedly never adds a second tile.
     */
    public void addAddButton() {
        boolean isExist = false;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (photoPaths.get(i).equals("add")) {
                isExist = true;
            }
        }
        if (isExist == false) {
            photoPaths.add("add");
        }
    }

    @Override
    public int getItemCount() {

        // The count includes the add tile, because that tile is stored in photoPaths as a normal
        // entry.
        return photoPaths.size();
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

    class PhotoLongClickListener implements View.OnLongClickListener {

        private int position;

        public PhotoLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {

            explosionField.explode(v);
            Handler mhandler = new Handler();

            // remove the photo once the explosion animation has played
            mhandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Unlike the delete-icon path, this one waits 1000 ms and does not call
                    // addAddButton afterwards.
                    photoPaths.remove(position);
                    attaches.remove(position);
                    notifyDataSetChanged();
                    MyApplication.getmSeletedImg().remove(position);
                }
            }, 1000);


            // Returning true consumes the long press, so no normal click is dispatched
            // afterwards.
            return true;
        }
    }

    class PhotoClickListener implements View.OnClickListener {

        private int position;

        public PhotoClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SeeSelectedPhotoActivity.class);
            // The viewer receives the tapped index under "position", and the result comes back
            // with the same code 520 that the add tile uses.
            intent.putExtra("position", position);
            activity.startActivityForResult(intent,
                    520);
        }
    }
}
