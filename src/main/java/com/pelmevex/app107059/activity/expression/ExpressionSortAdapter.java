/*
 * Binds each grid cell of the sort screen. The placeholder whose path is add shows the upload
 * cell, and any other item loads its image by URL. Edit mode on the activity decides whether the
 * image click toggles selection or opens the preview, and every bind refreshes the activity's
 * bottom bar.
 */
package com.pelmevex.app107059.activity.expression;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import image.DisplayOptions;
import image.ImageLoader;

import java.util.List;

public class ExpressionSortAdapter extends BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> {
    public final ExpressionSortActivity activity;

    public ExpressionSortAdapter(ExpressionSortActivity activity, int layoutResId, List<EveryBigSmileExpression> data) {
        super(layoutResId, data);
        this.activity=activity;
    }

    /**
     * These static accessors hand the inherited mContext to the listener and callback classes in
     * this package, and both return the same Context.
     */
    public static Context getAdapterContext(ExpressionSortAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getDialogContext(ExpressionSortAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, EveryBigSmileExpression item) {



        RelativeLayout addLayout = (RelativeLayout)helper.getView(R.id.iv_add);
        ImageView postImageView= (ImageView) helper.getView(R.id.iv_pic);
        ImageView selectImageView= (ImageView) helper.getView(R.id.iv_select);

        // Relies on getPath being non-null for every item, since equals is called on it.
        if (item.getPath().equals("add")) {

            addLayout.setVisibility(View.VISIBLE);
            postImageView.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.GONE);
            postImageView.setVisibility(View.VISIBLE);
            // The grey colour is used as both the placeholder and the error image.
            ImageLoader.INSTANCE.loadImage(postImageView, item.getUrl(), DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
        }

        if (activity.editMode){

            selectImageView.setVisibility(View.VISIBLE);
            // A new listener is made on each bind, so it holds the current item and that cell's
            // select icon.
            postImageView.setOnClickListener(new ExpressionSelectListener(this,item,selectImageView));

            // The icon follows the item's own flag, so recycled views show the right state after
            // scrolling.
            if (item.isSelected()){//已经选中

                selectImageView.setImageResource(R.mipmap.picture_select_blue);

            }else {//没有选中
                selectImageView.setImageResource(R.mipmap.picture_unselect_grey);
            }

        }else {

            selectImageView.setVisibility(View.GONE);
            postImageView.setOnClickListener(new ExpressionPreviewListener(this,item));

        }

        // Every cell gets the add listener, but it only takes effect where addLayout is visible.
        addLayout.setOnClickListener(new ExpressionAddListener(this));
        activity.updateBottomText();
    }
}
