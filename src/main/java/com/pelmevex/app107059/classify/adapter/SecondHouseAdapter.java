/*
 * Binds one classified-listing entity into a single-row module of a vlayout-based list. It fills
 * the title, address, price, tags, first image, category tag, top or time label and done marker
 * from the entity and its VarInListEntity. The adapter always reports one item of one view type,
 * laid out by a LinearLayoutHelper. A row tap opens the entity's direct link, sets the clicked
 * field, posts a ClassifyItemReadEvent on the app bus, greys the title, rebinds the row and
 * reports the click.
 */
package com.pelmevex.app107059.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.classify.entity.ClassifyItemEntity;
import com.pelmevex.app107059.classify.entity.VarInListEntity;
import com.pelmevex.app107059.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import f.b0.e.f_2;
import lib.base.common.event.classify.ClassifyItemReadEvent;
import lib.base.common.util.NavigationUtils;
import lib.base.common.util.StatisticsUtils;
import lib.base.common.widget.drawable.TextTagDrawable;

public class SecondHouseAdapter extends QfModuleAdapter<ClassifyItemEntity,BaseViewHolder> {
    public Context context;
    public ClassifyItemEntity entity;
    /**
     * Set only by a row tap. Once true, every later bind greys the title even when the entity's
     * own clicked flag is false.
     */
    public boolean clicked = false;
    public SecondHouseAdapter(Context context, ClassifyItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching applies the parent's layout params, and the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_price,parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getData() {
        return entity;
    }

    @Override
    public void bindData(@NonNull BaseViewHolder holder, int position, int viewType) {
        // Any exception thrown while binding, such as from a null title, address or category
        // value, is caught and printed. The row keeps whatever was set before the failure.
        try {
            VarInListEntity varInList = entity.getVarInList();
            // When varInList is null, the title, address, price, tags and image are not touched,
            // so a recycled holder keeps its earlier values.
            if (varInList != null) {
                holder.setText(R.id.tv_content, varInList.getTitle().getVal());
                // Either the local tap flag or the entity's read flag selects the grey read
                // colour. Otherwise the dark colour is set, which also resets a recycled view.
                if (clicked || entity.isClicked()) {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
                }
                holder.setText(R.id.tv_location, varInList.getAddress().getVal());
                holder.setText(R.id.tv_price, varInList.getPrice().getVal());
                UserLevelLayout userLayout = holder.getView(R.id.userLayout);
                // Tags show only when present and non-empty. INVISIBLE rather than GONE keeps the
                // tag area's space in the layout. A non-null red package makes the second setTags
                // argument true.
                if (varInList.getTags() != null && varInList.getTags().getVal().size() > 0) {
                    userLayout.setVisibility(View.VISIBLE);
                    userLayout.setTags(varInList.getTags().getVal(), entity.getRedpackage() != null, false);
                } else {
                    userLayout.setVisibility(View.INVISIBLE);
                }
                SimpleDraweeView imageview = holder.getView(R.id.smv_image);
                // Only the first image is used, and only when f_2.a returns false for its URL.
                // Otherwise the view keeps its previous image.
                if (varInList.getImages() != null && varInList.getImages().getVal().size() > 0) {
                    if (!f_2.a(varInList.getImages().getVal().get(0).getUrl())) {
                        imageview.setImageURI(varInList.getImages().getVal().get(0).getUrl());
                    }
                }

            }
            if (!f_2.a(entity.getCategory().getName())) {
                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                // The tag drawable uses the category name and the skin's main colour. setBounds
                // gives it its intrinsic size before it becomes the background.
                TextTagDrawable drawable = new TextTagDrawable(context, entity.getCategory().getName(), -1, ConfigHelper.getColorMainInt(context), true);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.getView(R.id.iv_tag).setBackgroundDrawable(drawable);
            } else {
                holder.getView(R.id.iv_tag).setVisibility(View.GONE);
            }
            TextView topview = holder.getView(R.id.tv_set_top);
            // An effective top flag wins over operate_time. With neither, the label is emptied so
            // a recycled row shows nothing.
            if (entity.isTop_effective()) {
                topview.setText("置顶");
                topview.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            } else if (!f_2.a(entity.getOperate_time())) {
                topview.setText(entity.getOperate_time());
                topview.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                topview.setText("");
            }


            ImageView mIvDoned = holder.getView(R.id.iv_done);

            // Only a done value of exactly 1 shows the marker; 0 or any other value hides it.
            if (entity.getDone() == 1) {
                mIvDoned.setVisibility(View.VISIBLE);
            } else {
                mIvDoned.setVisibility(View.GONE);
            }
            // Each bind sets a new listener that captures this bind's holder, position and
            // viewType.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!f_2.a(entity.getLink())) {
                        // Taps that NavigationUtils.isFastClick reports as too quick return before
                        // navigation or any state change.
                        if (NavigationUtils.isFastClick()) {
                            return;
                        }
                        NavigationUtils.openLink(context, entity.getDirect(), false);
                        // Setting clicked before notifyItemChanged makes the rebind choose the
                        // grey colour. The direct setTextColor call shows the grey immediately.
                        clicked = true;
                        MyApplication.getBus().post(new ClassifyItemReadEvent(entity.getInfo_id()));

                        holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);

                        // The info id is passed twice, as the report's id and as its last
                        // argument, together with the module's position.
                        StatisticsUtils.reportClick(getModulePosition(), entity.getInfo_id(), viewType, entity.getInfo_id());
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets view type 316, and the same value reaches the click report as
        // viewType.
        return 316;
    }

    @Override
    public int getItemCount() {
        // The module always holds exactly one row, for the entity passed to the constructor.
        return 1;
    }
}
