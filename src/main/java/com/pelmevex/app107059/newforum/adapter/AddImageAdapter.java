/*
 * Feeds a RecyclerView grid of chosen forum attachments, followed by one add tile while fewer than
 * selectMax items are held. Each attachment row loads its url and shows a play badge for type 2.
 * The add tile opens a picker whose results become CommonAttachEntity objects appended to the
 * shared list. Drag and swipe callbacks reorder or delete entries in that same list, and tapping
 * an attachment hands the list to a preview screen whose callback replaces its contents. Every
 * change ends in a notify call so the grid redraws.
 */
package com.pelmevex.app107059.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app107059.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app107059.wedgit.ScreenUtil;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

import image.DisplayOptions;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.BlacklistApi;

import picker.PictureResultCallback;
import picker.PictureSelector;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    //确认上传的资源文件的列表
    private int selectMax = 9;
    private List<FileEntity> selectFiles = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Backing list held by reference: the picker, drag, swipe and preview callbacks all edit it in
     * place, so a caller sharing it sees those edits.
     */
    private List<CommonAttachEntity> list;
    private ForumItemEntity forumItemEntity;

    /**
     * Side length in pixels of each square tile, fixed at construction.
     */
    private int imageHeight;

    public AddImageAdapter(Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        //图片ImageView的高度为(屏幕宽度-72dp)的四分之一，每行4个
        imageHeight = (ScreenUtil.getInstance(context).getWidthPixels() - DensityUtil.dp2px(context, 72.0F)) / 4;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile: 3 attachments give 4 items, while 9 give 9 and no add
        // tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last attachment is the add type, matching the extra slot
        // counted in getItemCount.
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {

    }


    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        // Adjacent swaps shift the dragged entry one step at a time so the others keep their
        // order; moving 0 to 2 swaps (0,1) then (1,2), turning A,B,C into B,C,A.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Deletes the swiped attachment from the shared list, and the notify lets RecyclerView
        // animate just that row.
        list.remove(position);
        notifyItemRemoved(position);
    }


    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    public void updateData(List<CommonAttachEntity> list) {
        // Stores the given reference rather than copying, so later in-place edits go to the
        // caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        RelativeLayout.LayoutParams itemImageParams = (RelativeLayout.LayoutParams) viewHolder.itemImage.getLayoutParams();
        // Both image views are resized to the same square on every bind because holders are
        // recycled between the add tile and attachment rows.
        itemImageParams.height = itemImageParams.width = imageHeight;

        RelativeLayout.LayoutParams add_imageParams = (RelativeLayout.LayoutParams) viewHolder.add_image.getLayoutParams();
        add_imageParams.height = add_imageParams.width = imageHeight;
        viewHolder.add_image.setLayoutParams(add_imageParams);
        viewHolder.itemImage.setLayoutParams(itemImageParams);
        if (getItemViewType(i) == TYPE_CAMERA) {
            viewHolder.add_image.setVisibility(View.VISIBLE);
            viewHolder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            viewHolder.itemImage.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadResource(viewHolder.add_image, R.mipmap.add_beauty_pic);
            viewHolder.add_image.setOnClickListener(new BlacklistApi() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The picker may return at most the room left out of nine, e.g. 6 more when 3
                    // are already held.
                    PictureSelector.getInstance().position(Position.FORUM).maxCount((9 - list.size())).start(new PictureResultCallback() {
                        @Override
                        public void onResult(List<FileEntity> fileEntities) {
                            //选择成功之后更新当前图片列表
                            for (FileEntity fileEntity : fileEntities
                            ) {
                                CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                                // Type 2 entries get a display url made of the configured prefix,
                                // the upload key and a fixed query suffix, while origin_url keeps
                                // the plain prefixed key; other types use the plain key for both.
                                if (fileEntity.getType() == 2) {
                                    commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey() + "?vframe/png/offset/0");
                                    commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                } else {
                                    commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                    commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                }
                                commonAttachEntity.setWidth(fileEntity.getWidth());
                                commonAttachEntity.setHeight(fileEntity.getHeight());
                                commonAttachEntity.setType(fileEntity.getType());
                                list.add(commonAttachEntity);
                            }
                            // A full refresh is used because the item count changes and the add
                            // tile may drop out once the list fills.
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            viewHolder.add_image.setVisibility(View.GONE);
            viewHolder.itemImage.setVisibility(View.VISIBLE);
            String localFilePath = list.get(i).getUrl();
            LogUtil.d("当前url为" + localFilePath);
            ImageLoader.INSTANCE.loadImage(viewHolder.itemImage, localFilePath, DisplayOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().build());
            // The play badge is set both ways because a recycled holder may still show it from an
            // earlier type 2 row.
            if (list.get(i).getType() == 2) {
                viewHolder.imv_play.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imv_play.setVisibility(View.GONE);
            }
            // The position is read at click time rather than taken from i, so it stays correct
            // after drags or removals since this bind.
            viewHolder.itemImage.setOnClickListener(v -> {
                //上传好的图片点击切换为编辑图片
                int adapterPosition = viewHolder.getAdapterPosition();
                ImagePreviewAndPingTuActivity.navToActivity(context, list, adapterPosition, forumItemEntity.attach_type, new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                    @Override
                    public void getData(List<CommonAttachEntity> list, String attach_type) {
                        // Clear and addAll keep the same list object, so the reference shared by
                        // the adapter and its caller stays valid.
                        AddImageAdapter.this.list.clear();
                        AddImageAdapter.this.list.addAll(list);
                        forumItemEntity.attach_type = attach_type;
                        notifyDataSetChanged();
                    }
                });
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder decides which image view is
        // visible.
        View view = mInflater.inflate(R.layout.item_post_image_add, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.add_image)
        RImageView add_image;
        @BindView(R.id.imv_play)
        ImageView imv_play;
        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
