/*
 * Builds a vlayout DelegateAdapter for a module-based feed. Each ModuleItemEntity is matched by
 * its numeric type to one QfModuleAdapter, whose data is parsed from the item's JSON with
 * fastjson, and the resulting moduleAdapters list is handed to the delegate as its child adapters.
 * Loading goes through setItems, appendItems, replaceDataEntity or addDataEntity. Each of these
 * calls addItem and createModuleAdapter for every entity, then resetAdapters and
 * notifyDataSetChanged to redraw. One extra row after all modules acts as a footer; its look
 * follows footerState and its taps go to a FooterClickListener. Subclasses can turn off the
 * built-in type switch with isModuleEnabled and add their own modules through addExtraSingleData.
 */
package com.pelmevex.app107059.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.ClassifyInfoAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.TextTopicAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app107059.entity.BaiduInfolEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app107059.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app107059.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app107059.classify.adapter.SecondHouseAdapter;
import com.pelmevex.app107059.classify.entity.ClassifyItemEntity;
import com.pelmevex.app107059.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app107059.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app107059.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app107059.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app107059.entity.infoflowmodule.TextTopicEntiy;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app107059.entity.weather.HomeWeatherEntity;

import app.text.helper.StringHelper;
import lib.app.main.util.AppUtils;
import app.core.common.util.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract although it declares no abstract method. Subclasses hook in by overriding
 * isModuleEnabled, buildModuleAdapters or addExtraSingleData, and most state is held in public
 * mutable fields.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * View type returned for the final row. onCreateViewHolder turns any request for 9999 into a
     * footer holder, so no module adapter may use this value as its own view type.
     */
    public static final int FOOTER_VIEW = 9999;
    /**
     * The ordered modules shown on screen. Several module adapters get this same list in their
     * constructors, and the ad-close and countdown callbacks remove entries from it. Its indexes
     * are module indexes, not row positions, since one module can span many rows.
     */
    public List<QfModuleAdapter> moduleAdapters = new ArrayList<>();
    /**
     * Current footer state. onBindViewHolder maps each value from 1103 to 1109 to the footer views
     * it shows; the default 1107 hides all of them.
     */
    public int footerState = 1107;
    /**
     * Color resource id for the footer background. The value -1 means the inflated layout's own
     * background is left untouched.
     */
    public int footerBgColorRes = -1;
    public Context context;
    /**
     * Shared with the child adapters that host nested lists. createModuleAdapter raises the pool's
     * cap for some view types before it builds those adapters.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * In state 1105 this replaces the footer's no-more text when it is non-empty; otherwise the
     * layout's own text stays.
     */
    public String noMoreText;
    public FooterClickListener footerClickListener;
    public ModuleLongClickListener longClickListener;
    /**
     * Given to every adapter built for type 501, so that a closed ad can take itself and possibly
     * its neighbour out of moduleAdapters.
     */
    public InfoFlowGdtAdapter.OnAdCloseListener gdtAdListener;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.context = context;
        this.recycledViewPool = recycledViewPool;
        gdtAdListener = new InfoFlowGdtAdapter.OnAdCloseListener() {
            @Override
            public void onAdClose(int position, int removeCount) {
                // Both indexes are into moduleAdapters. When removeCount is positive, the module
                // right after the ad (position + 1) is removed first, then the ad itself; removing
                // the higher index first keeps position pointing at the ad. For example, [A, ad,
                // B] with onAdClose(1, 1) removes B and then ad, leaving [A]. Any removeCount
                // above zero removes just one extra module.
                if (removeCount > 0) {
                    moduleAdapters.remove(position + 1);
                }
                moduleAdapters.remove(position);
                // Rebuilds the delegate's child list from the trimmed moduleAdapters and redraws.
                update();
            }
        };
    }

    /**
     * Empties the module list only. The delegate keeps its current children, and nothing is
     * redrawn until resetAdapters or update runs.
     */
    public void clearAdapters() {
        moduleAdapters.clear();
    }

    //以"追加"的方式添加moduleItemEntities数据
    public void appendItems(List<ModuleItemEntity> moduleItemEntities) {
        // A null list adds nothing but still resets and redraws. Each entity goes through addItem,
        // so new modules land after those already present.
        for (int i = 0; moduleItemEntities != null && i < moduleItemEntities.size(); i++) {
            addItem(moduleItemEntities.get(i));
        }
        // Re-installs the whole list, not only the new modules, so the single notifyDataSetChanged
        // below covers every row.
        resetAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    public void setItems(List<ModuleItemEntity> moduleItemEntities) {
        //先清除数据
        moduleAdapters.clear();
        appendItems(moduleItemEntities);
    }

    public void resetAdapters(List<QfModuleAdapter> adapters) {
        // clear() resets the delegate before setAdapters installs the copy. The copy into a List
        // of DelegateAdapter.Adapter is needed because Java generics do not let a List of
        // QfModuleAdapter be passed where that wider element type is expected.
        clear();
        List<DelegateAdapter.Adapter> layoutAdapters = new ArrayList<>();
        layoutAdapters.addAll(adapters);
        setAdapters(layoutAdapters);
    }

    /**
     * One more than the delegate's total row count, for the footer. With no modules the footer is
     * the only row, at position 0.
     */
    @Override public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override public int getItemViewType(int position) {
        // The footer is always the last row. For example, with 5 module rows getItemCount is 6, so
        // position 5 yields FOOTER_VIEW and positions 0 to 4 go to the delegate.
        if (position == getItemCount() - 1) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    public boolean isLoadMoreState() {
        // True only in state 1104, the state in which tvLoadMore is shown.
        return footerState == 1104;
    }

    /**
     * Takes a color resource id, not a color value. It is resolved through the context each time
     * the footer is bound.
     */
    public void setFooterBgColor(int resColorId) {
        this.footerBgColorRes = resColorId;
    }

    public void setFooterState(int state) {
        // Stores the state and asks the last module adapter to refresh. With no modules nothing is
        // notified, and the new state appears the next time the footer is bound.
        this.footerState = state;
        if (moduleAdapters.size() > 0)
            moduleAdapters.get(moduleAdapters.size() - 1).notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder fvh = (FooterViewHolder) holder;
            // Each state shows one footer view and hides the rest, except 1107, which hides all
            // six. The mapping is 1103 progress bar, 1104 tvLoadMore, 1105 tvNoMore, 1106 tvAgain,
            // 1108 emptyLayout and 1109 tvLoadAll. Any other value falls to default, which leaves
            // visibility as it was from this holder's last bind.
            switch (getFooterState()) {
            case 1103:
                fvh.progressBar.setVisibility(View.VISIBLE);
                fvh.tvAgain.setVisibility(View.GONE);
                fvh.tvNoMore.setVisibility(View.GONE);
                fvh.tvLoadMore.setVisibility(View.GONE);
                fvh.emptyLayout.setVisibility(View.GONE);
                fvh.tvLoadAll.setVisibility(View.GONE);
                break;
            case 1104:
                fvh.progressBar.setVisibility(View.GONE);
                fvh.tvAgain.setVisibility(View.GONE);
                fvh.tvNoMore.setVisibility(View.GONE);
                fvh.tvLoadMore.setVisibility(View.VISIBLE);
                fvh.emptyLayout.setVisibility(View.GONE);
                fvh.tvLoadAll.setVisibility(View.GONE);
                break;
            case 1105:
                fvh.progressBar.setVisibility(View.GONE);
                fvh.tvAgain.setVisibility(View.GONE);
                // Without custom text, setText is skipped, so the layout's text, or a text set
                // earlier on this holder, remains.
                if(!TextUtils.isEmpty(noMoreText)){
                    fvh.tvNoMore.setText(noMoreText);
                }
                fvh.tvNoMore.setVisibility(View.VISIBLE);
                fvh.tvLoadMore.setVisibility(View.GONE);
                fvh.emptyLayout.setVisibility(View.GONE);
                fvh.tvLoadAll.setVisibility(View.GONE);
                break;
            case 1106:
                fvh.progressBar.setVisibility(View.GONE);
                fvh.tvAgain.setVisibility(View.VISIBLE);
                fvh.tvNoMore.setVisibility(View.GONE);
                fvh.tvLoadMore.setVisibility(View.GONE);
                fvh.emptyLayout.setVisibility(View.GONE);
                fvh.tvLoadAll.setVisibility(View.GONE);
                break;
            case 1107:
                fvh.progressBar.setVisibility(View.GONE);
                fvh.tvAgain.setVisibility(View.GONE);
                fvh.tvNoMore.setVisibility(View.GONE);
                fvh.tvLoadMore.setVisibility(View.GONE);
                fvh.tvLoadAll.setVisibility(View.GONE);
                fvh.emptyLayout.setVisibility(View.GONE);
                break;
            case 1108:
                fvh.emptyLayout.setVisibility(View.VISIBLE);
                fvh.progressBar.setVisibility(View.GONE);
                fvh.tvAgain.setVisibility(View.GONE);
                fvh.tvNoMore.setVisibility(View.GONE);
                fvh.tvLoadMore.setVisibility(View.GONE);
                fvh.tvLoadAll.setVisibility(View.GONE);
                break;
            case 1109:
                fvh.tvLoadAll.setVisibility(View.VISIBLE);
                fvh.emptyLayout.setVisibility(View.GONE);
                fvh.progressBar.setVisibility(View.GONE);
                fvh.tvAgain.setVisibility(View.GONE);
                fvh.tvNoMore.setVisibility(View.GONE);
                fvh.tvLoadMore.setVisibility(View.GONE);
                break;
            default:
                break;
            }

            // Listeners are set again on every bind and read footerClickListener at click time, so
            // a listener set after binding still gets taps. Each view reports the state number in
            // which it is shown; tvLoadMore and the progress bar get no listener.
            fvh.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(footerClickListener != null) {
                        footerClickListener.onFooterClick(1106);
                    }
                }
            });
            fvh.tvLoadAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(footerClickListener != null) {
                        footerClickListener.onFooterClick(1109);
                    }
                }
            });
            fvh.emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(footerClickListener != null) {
                        footerClickListener.onFooterClick(1108);
                    }
                }
            });

            fvh.tvNoMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(footerClickListener != null) {
                        footerClickListener.onFooterClick(1105);
                    }
                }
            });
            // Applied only when a resource has been set; with the -1 default the layout background
            // stays.
            if (footerBgColorRes != -1) {
                fvh.rootLayout.setBackgroundColor(context.getResources().getColor(footerBgColorRes));
            }
        } else {
            super.onBindViewHolder(holder, position);
            // The long-press listener keeps the position given to this bind and finds that row's
            // module adapter through the delegate. Returning true consumes the long press.
            if(longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override public boolean onLongClick(View v) {
                        longClickListener.onItemLongClick((QfModuleAdapter) findAdapterByPosition(position), position);
                        return true;
                    }
                });
            }
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only FOOTER_VIEW is built here. It is inflated with the parent for layout params but not
        // attached, so RecyclerView can add it; every other type is created by the delegate.
        switch (viewType) {
        //FooterView
        case FOOTER_VIEW:
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            RecyclerView.ViewHolder holder = new FooterViewHolder(footerView);
            return holder;
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The footer has no module adapter behind it. Attach, detach and recycle events for it
        // therefore stop here and are not passed to the delegate.
        if (holder instanceof FooterViewHolder) return;
        super.onViewAttachedToWindow(holder);
    }

    @Override public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) return;
        // Exceptions thrown by the delegate while detaching are printed and swallowed, so a detach
        // does not bring down the list.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) return;
        super.onViewRecycled(holder);
    }

    /**
     * Holds the footer's views, found once by id from R.layout.item_footer. Each field is null if
     * the layout lacks that id, and the bind code above calls methods on all of them except
     * rootLayout when the background is unset.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAgain;
        public TextView tvLoadAll;
        public TextView tvLoadMore;
        public TextView tvNoMore;
        public ProgressBar progressBar;
        public RelativeLayout emptyLayout;
        public FrameLayout rootLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvNoMore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tvAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
            tvLoadMore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            tvLoadAll = (TextView) itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            emptyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_pai_reply_empty);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
        }
    }


    /**
     * Re-installs the current moduleAdapters in the delegate and redraws every row. It is used
     * after any direct change to the list, such as a removal from a callback.
     */
    public void update(){
        resetAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * A null entity is ignored, including the buildModuleAdapters hook. When modules are enabled,
     * the type picks an adapter class and the item's data is parsed into that adapter's entity.
     * The adapter then gets the item's line value and is added to a list. A parse that returns
     * null, an unknown type or a failed size check adds nothing.
     */
    public void createModuleAdapter(List<QfModuleAdapter> layoutAdapters, ModuleItemEntity itemEntity) {
        if (itemEntity == null) return;
        if (isModuleEnabled()) {
            switch (itemEntity.getType()) {
            case 101: {
                InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity = parseEntity(itemEntity.getData(), InfoFlowViewPagerAdEntity.class);
                // getItems() must not be null here, because size() is called on it. Types 1, 4 and
                // 5 use the main adapter, types 2 and 3 the pai adapter, and any other type adds
                // nothing.
                if (infoFlowViewPagerAdEntity != null && infoFlowViewPagerAdEntity.getItems().size() > 0) {
                    if (infoFlowViewPagerAdEntity.getType() == 1
                            || infoFlowViewPagerAdEntity.getType() == 4
                            || infoFlowViewPagerAdEntity.getType() == 5) {
                        InfoFlowViewpagerAdMainAdapter mainAdapter = new InfoFlowViewpagerAdMainAdapter(context, infoFlowViewPagerAdEntity, this, moduleAdapters);
                        mainAdapter.setLine(itemEntity.getLine());
                        layoutAdapters.add(mainAdapter);
                    } else if (infoFlowViewPagerAdEntity.getType() == 2 || infoFlowViewPagerAdEntity.getType() == 3) {
                        // The third argument is the screen width divided by 3.3023 and truncated
                        // to an int. For a width of 1080 that gives 327.
                        InfoFlowViewpagerAdPaiAdapter paiAdapter = new InfoFlowViewpagerAdPaiAdapter(
                                context, infoFlowViewPagerAdEntity, (int) (AppUtils.getScreenWidth(context) / 3.3023),
                                this, moduleAdapters);
                        paiAdapter.setLine(itemEntity.getLine());
                        layoutAdapters.add(paiAdapter);
                    }
                }
                break;
            }
            // Types 109, 111, 112, 113 and 114 all parse the same InfoFlowListEntity and differ
            // only in the adapter class that renders it.
            case 109: {
                InfoFlowListEntity infoFlowListEntity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntity != null) {
                    LeftPictureAdapter leftPictureAdapter = new LeftPictureAdapter(context, infoFlowListEntity, this, moduleAdapters);
                    leftPictureAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(leftPictureAdapter);
                }
                break;
            }
            case 111: {
                InfoFlowListEntity infoFlowNoImageEntity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowNoImageEntity != null) {
                    InfoFlowNoImageAdapter infoFlowNoImageAdapter = new InfoFlowNoImageAdapter(context, infoFlowNoImageEntity, this, moduleAdapters);
                    infoFlowNoImageAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(infoFlowNoImageAdapter);
                }
                break;
            }
            case 112: {
                InfoFlowListEntity infoFlowListEntityOnePic = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntityOnePic != null) {
                    InfoFlowOneImageAdapter infoFlowOnePicAdapter = new InfoFlowOneImageAdapter(context, infoFlowListEntityOnePic, this, layoutAdapters);
                    infoFlowOnePicAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(infoFlowOnePicAdapter);
                }
                break;
            }
            case 113: {
                InfoFlowListEntity infoFlowListEntityThreePic = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntityThreePic != null) {
                    InfoFlowThreeImageAdapter infoFlowThreePicAdapter = new InfoFlowThreeImageAdapter(context, infoFlowListEntityThreePic, this, moduleAdapters);
                    infoFlowThreePicAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(infoFlowThreePicAdapter);
                }
                break;
            }
            case 114: {
                InfoFlowListEntity infoFlowBannerEntity = parseEntity(itemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowBannerEntity != null) {
                    InfoFlowBannerAdapter infoFlowBannerAdapter = new InfoFlowBannerAdapter(context, infoFlowBannerEntity, this, moduleAdapters);
                    infoFlowBannerAdapter.setLine(itemEntity.getLine());
                    moduleAdapters.add(infoFlowBannerAdapter);
                }
                break;
            }
            case 501: {
                GdtAdEntity gdtAdEntity = parseEntity(itemEntity.getData(), GdtAdEntity.class);
                // Built only when the R.bool.open_gdt resource is true. The line value goes both
                // to the constructor and to setLine, and gdtAdListener lets the ad remove itself.
                if (gdtAdEntity != null && AppUtils.getBoolean(R.bool.open_gdt)) {
                    InfoFlowGdtAdapter gdtAdapter = new InfoFlowGdtAdapter(context, gdtAdEntity,
                            "5_5", itemEntity.getLine(), gdtAdListener);
                    gdtAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(gdtAdapter);
                }
                break;
            }
            case 210: {
                // Parsed through a fastjson round trip with a TypeReference, so the nested items
                // come out typed as InfoFlowPictureMixEntity.ItemsBean. Unlike parseEntity, this
                // path does not need the data to be a JSONObject.
                ModuleItemBaseData moduleItemBaseData = JSON.parseObject(JSON.toJSONString(itemEntity.getData()), new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {});
                if (moduleItemBaseData != null) {
                    InfoFlowPictureMixGridAdapter infoFlowPictureMixAdapter = new InfoFlowPictureMixGridAdapter(context, moduleItemBaseData);
                    infoFlowPictureMixAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(infoFlowPictureMixAdapter);
                }
                break;
            }
            case 115: {
                InfoFlowSpecialEntity infoFlowSpecialEntity = parseEntity(itemEntity.getData(), InfoFlowSpecialEntity.class);
                if (infoFlowSpecialEntity != null) {
                    InfoFlowSpecialTopAdapter infoFlowSpecialTopAdapter = new InfoFlowSpecialTopAdapter(context, infoFlowSpecialEntity);
                    infoFlowSpecialTopAdapter.setLine(1);
                    layoutAdapters.add(infoFlowSpecialTopAdapter);
                    for (ModuleItemEntity item : infoFlowSpecialEntity.getItems()) {
                        addItem(item);
                    }
                    InfoFlowSpecialFootAdapter infoFlowSpecialFootAdapter = new InfoFlowSpecialFootAdapter(context, infoFlowSpecialEntity);
                    infoFlowSpecialFootAdapter.setLine(3);
                    layoutAdapters.add(infoFlowSpecialFootAdapter);
                }
                break;
            }
            case 2102: {
                HeadlineBannerEntiy headLineEntity = parseEntity(itemEntity.getData(), HeadlineBannerEntiy.class);
                if (headLineEntity != null) {
                    HeadlineAdapter headLineAdapter = new HeadlineAdapter(context, headLineEntity);
                    headLineAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(headLineAdapter);
                }
                break;
            }
            case 2103: {
                InfoFlowBigPicBannerEntity bigPicBannerEntity = parseEntity(itemEntity.getData(), InfoFlowBigPicBannerEntity.class);
                if (bigPicBannerEntity != null) {
                    InfoFlowBigPicBannerAdapter adapter = new InfoFlowBigPicBannerAdapter(context, bigPicBannerEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 320: {
                InfoFlowIconEntranceEntity iconEntranceEntity = parseEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);
                if (iconEntranceEntity != null) {
                    // Caps pooled views of view type 1000 at 5 before the adapter that shares the
                    // pool is built. Type 201 sets a cap of 30 for the same view type, and
                    // setMaxRecycledViews replaces the earlier cap, so whichever of the two is
                    // built last decides it.
                    recycledViewPool.setMaxRecycledViews(1000, 5);
                    ClassifyInfoAdapter adapter = new ClassifyInfoAdapter(context, iconEntranceEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 2041: {
                AbovePictureEntiy abovePictureEntiy = parseEntity(itemEntity.getData(), AbovePictureEntiy.class);
                if (abovePictureEntiy != null) {
                    // Types 2041 and 319 both build AbovePictureAdapter with the same pool cap;
                    // only 319 passes the extra false to the constructor.
                    recycledViewPool.setMaxRecycledViews(1025, 5);
                    AbovePictureAdapter adapter = new AbovePictureAdapter(context, abovePictureEntiy, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 319: {
                AbovePictureEntiy abovePictureEntiyBig = parseEntity(itemEntity.getData(), AbovePictureEntiy.class);
                if (abovePictureEntiyBig != null) {
                    recycledViewPool.setMaxRecycledViews(1025, 5);
                    AbovePictureAdapter adapter = new AbovePictureAdapter(context, abovePictureEntiyBig, recycledViewPool, false);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 2201: {
                ContentListEntiy contentGridEntiy = parseEntity(itemEntity.getData(), ContentListEntiy.class);
                if (contentGridEntiy != null) {
                    // Style 1 builds a grid and style 2 a list, each with its own view type cap in
                    // the pool; any other style adds nothing.
                    if (contentGridEntiy.getStyle() == 1) {
                        recycledViewPool.setMaxRecycledViews(1028, 5);
                        ContentGridAdapter adapter = new ContentGridAdapter(context, contentGridEntiy, recycledViewPool);
                        adapter.setLine(itemEntity.getLine());
                        layoutAdapters.add(adapter);
                    } else if (contentGridEntiy.getStyle() == 2) {
                        recycledViewPool.setMaxRecycledViews(1027, 5);
                        ContentListAdapter adapter = new ContentListAdapter(context, contentGridEntiy, recycledViewPool);
                        adapter.setLine(itemEntity.getLine());
                        layoutAdapters.add(adapter);
                    }
                }
                break;
            }
            case 2101: {
                InfoFlowPicNavigationEntity infoFlowPicNavigationEntity = parseEntity(itemEntity.getData(), InfoFlowPicNavigationEntity.class);
                if (infoFlowPicNavigationEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1031, 100);
                    InfoFlowPicNavigationAdapter adapter = new InfoFlowPicNavigationAdapter(context, infoFlowPicNavigationEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 2104: {
                InfoFlowCountDownEntity infoFlowCountDownEntity = parseEntity(itemEntity.getData(), InfoFlowCountDownEntity.class);
                if (infoFlowCountDownEntity != null) {
                    // The countdown adapter gets a callback that removes it from moduleAdapters by
                    // identity and rebuilds the list. This lets it take itself off screen without
                    // the host knowing its index.
                    InfoFlowCountDownAdapter adapter = new InfoFlowCountDownAdapter(
                            context, infoFlowCountDownEntity, new InfoFlowCountDownAdapter.OnCountDownRemoveListener() {
                        @Override
                        public void onRemove(DelegateAdapter.Adapter adapter) {
                            moduleAdapters.remove(adapter);
                            update();
                        }
                    });
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 202: {
                InfoFlowPictureSlipEntity infoFlowPictureSlipEntity = parseEntity(itemEntity.getData(), InfoFlowPictureSlipEntity.class);
                if (infoFlowPictureSlipEntity != null) {
                    // Pool caps differ by module: 5 for many view types, 100 for 1001, 1031, 1032
                    // and 1033, and 10, 7 or 30 for a few others.
                    recycledViewPool.setMaxRecycledViews(1001, 100);
                    InfoFlowPictureSlipAdapter adapter = new InfoFlowPictureSlipAdapter(context, infoFlowPictureSlipEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 203: {
                InfoFlowPictureMixEntity infoFlowPictureMixEntity = parseEntity(itemEntity.getData(), InfoFlowPictureMixEntity.class);
                // Built only when at least 3 items are present; a null list or fewer items adds
                // nothing. Types 214 and 205 apply the same minimum of 3.
                if (infoFlowPictureMixEntity != null && infoFlowPictureMixEntity.getItems() != null && infoFlowPictureMixEntity.getItems().size() >= 3) {
                    InfoFlowPictureMixAdapter adapter = new InfoFlowPictureMixAdapter(context, infoFlowPictureMixEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 204: {
                InfoFlowCardEntity infoFlowCardEntity = parseEntity(itemEntity.getData(), InfoFlowCardEntity.class);
                if (infoFlowCardEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1002, 5);
                    InfoFlowCardAdapter adapter = new InfoFlowCardAdapter(context, infoFlowCardEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 211: {
                InfoFlowMasterEntity infoFlowMasterEntity = parseEntity(itemEntity.getData(), InfoFlowMasterEntity.class);
                if (infoFlowMasterEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1003, 5);
                    InfoFlowMasterAdapter adapter = new InfoFlowMasterAdapter(context, infoFlowMasterEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 212: {
                InfoFlowTopicRecommendEntity infoFlowTopicRecommendEntity = parseEntity(itemEntity.getData(), InfoFlowTopicRecommendEntity.class);
                if (infoFlowTopicRecommendEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1004, 5);
                    InfoFlowTopicRecommendAdapter adapter = new InfoFlowTopicRecommendAdapter(context, infoFlowTopicRecommendEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 213: {
                InfoFlowPaiHotEntity infoFlowPaiHotEntity = parseEntity(itemEntity.getData(), InfoFlowPaiHotEntity.class);
                if (infoFlowPaiHotEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1011, 10);
                    InfoFlowPaiHotAdapter adapter = new InfoFlowPaiHotAdapter(context, infoFlowPaiHotEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 141: {
                InfoFlowPraiseEntity infoFlowPraiseEntity = parseEntity(itemEntity.getData(), InfoFlowPraiseEntity.class);
                if (infoFlowPraiseEntity != null) {
                    InfoFlowPraiseAdapter adapter = new InfoFlowPraiseAdapter(context, infoFlowPraiseEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 214: {
                InfoFlowSectionRecommendEntity infoFlowSectionRecommendEntity = parseEntity(itemEntity.getData(), InfoFlowSectionRecommendEntity.class);
                if (infoFlowSectionRecommendEntity != null && infoFlowSectionRecommendEntity.getItems() != null && infoFlowSectionRecommendEntity.getItems().size()>=3) {
                    recycledViewPool.setMaxRecycledViews(1005, 7);
                    InfoFlowSectionRecommendAdapter adapter = new InfoFlowSectionRecommendAdapter(context, infoFlowSectionRecommendEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 2042: {
                InfoFlowSmallPicCardEntity infoFlowSmallPicCardEntity = parseEntity(itemEntity.getData(), InfoFlowSmallPicCardEntity.class);
                if (infoFlowSmallPicCardEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1032, 100);
                    InfoFlowSmallPicCardAdapter adapter = new InfoFlowSmallPicCardAdapter(context, infoFlowSmallPicCardEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 122: {
                InfoFlowFriendRecommendEntity infoFlowFriendRecommendEntity = parseEntity(itemEntity.getData(), InfoFlowFriendRecommendEntity.class);
                if (infoFlowFriendRecommendEntity != null) {
                    // At most one empty adapter goes into the list: it is added just before the
                    // first friend-recommend adapter and skipped once one exists. The check uses
                    // exact class equality, so a subclass would not count.
                    if(filterAdaptersOfType(layoutAdapters, InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()){
                        InfoFlowFriendRecommendEmptyAdapter emptyAdapter = new InfoFlowFriendRecommendEmptyAdapter(context);
                        emptyAdapter.setLine(itemEntity.getLine());
                        layoutAdapters.add(emptyAdapter);
                    }
                    InfoFlowFriendRecommendAdapter adapter = new InfoFlowFriendRecommendAdapter(context, infoFlowFriendRecommendEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }

            case 219: {
                InfoFlowHotVideoEntity infoFlowHotVideoEntity = parseEntity(itemEntity.getData(), InfoFlowHotVideoEntity.class);
                if (infoFlowHotVideoEntity != null) {
                    InfoFlowHotVideoAdapter adapter = new InfoFlowHotVideoAdapter(context, infoFlowHotVideoEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }

            case 2106: {
                InfoFlowTextGridEntity infoFlowTextGridEntity = parseEntity(itemEntity.getData(), InfoFlowTextGridEntity.class);
                if (infoFlowTextGridEntity != null) {
                    InfoFlowTextGridAdapter adapter = new InfoFlowTextGridAdapter(context, infoFlowTextGridEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }

            case 205: {
                InfoFlowTxtEntranceEntity txtEntranceEntity = parseEntity(itemEntity.getData(), InfoFlowTxtEntranceEntity.class);
                if (txtEntranceEntity != null && txtEntranceEntity.getItems() != null && txtEntranceEntity.getItems().size()>=3) {
                    InfoFlowTxtEntranceAdapter adapter = new InfoFlowTxtEntranceAdapter(context, txtEntranceEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }

            case 206: {
                InfoFlowRollNoticeEntity rollNoticeEntity = parseEntity(itemEntity.getData(), InfoFlowRollNoticeEntity.class);
                if (rollNoticeEntity != null) {
                    InfoFlowRollNoticeAdapter adapter = new InfoFlowRollNoticeAdapter(context, rollNoticeEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 201: {
                InfoFlowIconEntranceEntity communityEntranceEntity = parseEntity(itemEntity.getData(), InfoFlowIconEntranceEntity.class);
                if (communityEntranceEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1000, 30);
                    InfoFlowIconEntranceAdapter adapter = new InfoFlowIconEntranceAdapter(context, communityEntranceEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }

            case 215: {
                InfoFlowGoodsEntity infoFlowGoodsEntity = parseEntity(itemEntity.getData(), InfoFlowGoodsEntity.class);
                if (infoFlowGoodsEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1006, 7);
                    InfoFlowGoodsAdapter adapter = new InfoFlowGoodsAdapter(context, infoFlowGoodsEntity, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }

            case 216: {
                InfoFlowTasksEntity infoFlowTasksEntity = parseEntity(itemEntity.getData(), InfoFlowTasksEntity.class);
                if (infoFlowTasksEntity != null) {
                    InfoFlowTasksAdapter adapter = new InfoFlowTasksAdapter(context, infoFlowTasksEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }

            case 207: {
                InfoFlowWeatherEntity infoFlowWeatherEntity = parseEntity(itemEntity.getData(), InfoFlowWeatherEntity.class);

                if (infoFlowWeatherEntity != null) {
                    InfoFlowWeatherAdapter adapter = new InfoFlowWeatherAdapter(context, infoFlowWeatherEntity);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }

                break;
            }

            case 2105: {
                EventCalendarEntiy eventCalendarEntiy = parseEntity(itemEntity.getData(), EventCalendarEntiy.class);
                if(eventCalendarEntiy != null) {
                    recycledViewPool.setMaxRecycledViews(1029, 5);
                    EventCalendarAdapter  eventCalendarAdapter = new EventCalendarAdapter(context, eventCalendarEntiy, recycledViewPool);
                    eventCalendarAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(eventCalendarAdapter);
                }
                break;
            }

            case 510: {
                // Parses the same data twice through JsonUtils: once as the ad entity and once as
                // a ModuleItemEntity handed to the adapter. Nothing is added when the ad entity is
                // null or its position_type is 0.
                SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonUtils.parseObject(itemEntity.getData(), SmartCloudAdEntity.class);
                ModuleItemEntity entity = (ModuleItemEntity) JsonUtils.parseObject(itemEntity.getData(), ModuleItemEntity.class);
                if(smartCloudAdEntity != null){
                    if(smartCloudAdEntity.getPosition_type() != 0) {
                        SmartCloudAdapter smartCloudAdapter = new SmartCloudAdapter(context, smartCloudAdEntity, this, entity);
                        smartCloudAdapter.setLine(itemEntity.getLine());
                        layoutAdapters.add(smartCloudAdapter);
                    }
                }
                break;
            }
            case 217: {
                TextTopicEntiy textTopicEntiy = parseEntity(itemEntity.getData(), TextTopicEntiy.class);
                if (textTopicEntiy != null) {
                    recycledViewPool.setMaxRecycledViews(1026, 5);
                    TextTopicAdapter adapter = new TextTopicAdapter(context, textTopicEntiy, recycledViewPool);
                    adapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(adapter);
                }
                break;
            }
            case 2202: {
                BaiduInfolEntity baiduInfolEntity = parseEntity(itemEntity.getData(),BaiduInfolEntity.class);
                if(baiduInfolEntity!=null){
                    recycledViewPool.setMaxRecycledViews(1036, 10);
                    InfoFlowBaiduInfoAdapter baiduInfoAdapter=new InfoFlowBaiduInfoAdapter(context,baiduInfolEntity,recycledViewPool,this);
                    baiduInfoAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(baiduInfoAdapter);
                }
                break;
            }
            case 218: {
                InfoFlowMakeFriendEntity infoFlowMakeFriendEntity = parseEntity(itemEntity.getData(), InfoFlowMakeFriendEntity.class);
                if (infoFlowMakeFriendEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1033, 100);
                    InfoFlowMakeFriendAdapter makeFriendAdapter = new InfoFlowMakeFriendAdapter(context,infoFlowMakeFriendEntity, recycledViewPool);
                    makeFriendAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(makeFriendAdapter);
                }
                break;
            }
            case 117: {
                InfoFlowNearByPeople nearByPeople = parseEntity(itemEntity.getData(), InfoFlowNearByPeople.class);
                if (nearByPeople != null) {
                    InfoFlowNearByPeopleAdapter nearByPeopleAdapter = new InfoFlowNearByPeopleAdapter(context, nearByPeople);
                    nearByPeopleAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(nearByPeopleAdapter);
                }
                break;
            }
            case 208: {
                InfoFlowUserSettingEntity userSettingEntity = parseEntity(itemEntity.getData(), InfoFlowUserSettingEntity.class);
                if (userSettingEntity != null) {
                    // Gets the shared pool without setting a cap first, so whatever limits the
                    // pool already has apply.
                    InfoFlowUserSettingAdapter userSettingAdapter = new InfoFlowUserSettingAdapter(context, userSettingEntity, recycledViewPool);
                    userSettingAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(userSettingAdapter);
                }
                break;
            }
            case 316: {
                ClassifyItemEntity classifyItemEntity = parseEntity(itemEntity.getData(), ClassifyItemEntity.class);
                if (classifyItemEntity != null) {
                    SecondHouseAdapter secondHouseAdapter = new SecondHouseAdapter(context, classifyItemEntity);
                    secondHouseAdapter.setLine(itemEntity.getLine());
                    layoutAdapters.add(secondHouseAdapter);
                }
                break;
            }
            default:
                break;
            }
        }
        // Runs even when modules are disabled or the type is unknown, so subclasses can add
        // adapters for any item.
        buildModuleAdapters(layoutAdapters, itemEntity);
    }

    /**
     * Serializes a fastjson JSONObject to text and parses that text into clazz, returning the
     * result unchecked as T. Data of any other type makes the cast fail with ClassCastException,
     * which yields null. Null data must not be passed, because the cast accepts null and the
     * following call then throws. T must match clazz; otherwise the mismatch surfaces at the
     * caller's assignment.
     */
    public static <T> T parseEntity(Object jsonObject, Class clazz) {
        try {
            String value = ((JSONObject) jsonObject).toJSONString();
            return (T) JSON.parseObject(value, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void addItem(ModuleItemEntity itemEntity) {
        // Adds the modules for one entity to getAdapters() without redrawing. Callers follow up
        // with resetAdapters and notifyDataSetChanged, as appendItems and addDataEntity do.
        createModuleAdapter(getAdapters(), itemEntity);
    }

    public void replaceDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        //先清除数据
        moduleAdapters.clear();
        addDataEntity(dataEntity);
    }

    public void addDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        // Requires a non-null dataEntity. Head items are added before feed items, each in list
        // order through addItem, and null lists are skipped. The delegate is then rebuilt and
        // redrawn once for the whole batch.
        List<ModuleItemEntity> tops = dataEntity.getTop();
        List<ModuleItemEntity> heads = dataEntity.getHead();
        List<ModuleItemEntity> feeds = dataEntity.getFeed();
        if (tops != null && tops.size() > 0) {
            tops.get(0);
        }
        for (int i = 0; heads != null && i < heads.size(); i++) {
            addItem(heads.get(i));
        }
        for (int i = 0; feeds != null && i < feeds.size(); i++) {
            addItem(feeds.get(i));
        }
        resetAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    public void buildModuleAdapters(List<QfModuleAdapter> layoutAdapters, ModuleItemEntity moduleItemEntity) {
        // Hook run for every non-null item. It forwards to addExtraSingleData, so a subclass may
        // override either one; overriding this one without calling super bypasses
        // addExtraSingleData.
        addExtraSingleData(layoutAdapters, moduleItemEntity);
    }

    /** Other name of buildModuleAdapters, which subclasses may override instead. */
    public void addExtraSingleData(List<QfModuleAdapter> layoutAdapters, ModuleItemEntity moduleItemEntity) {
    }

    /** Other name of parseEntity. */
    public static <T> T getInfoFlowEntity(Object jsonObject, Class clazz) {
        return parseEntity(jsonObject, clazz);
    }


    public List<QfModuleAdapter> getAdapters() {
        // Returns the live list, not a copy; changes made through it decide what resetAdapters
        // installs next.
        return moduleAdapters;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    public <E extends QfModuleAdapter> List<E> getAdaptersOfType(Class<E> clazz) {
        // Returns the modules whose exact class is clazz, in list order, as a new list.
        return filterAdaptersOfType(getAdapters(), clazz);
    }

    /** Drops one module and redraws. */
    public void removeQfAdapter(QfModuleAdapter adapter) {
        // Removes by equals, so an adapter not in the list leaves it unchanged, yet the list is
        // still rebuilt and redrawn.
        moduleAdapters.remove(adapter);
        update();
    }

    public <E extends QfModuleAdapter> List<E> filterAdaptersOfType(List<QfModuleAdapter> adapters, Class<E> clazz) {
        // Matches on exact runtime class, so subclasses of clazz are left out. For example,
        // modules [A, B, A] filtered by A return both A instances in order.
        List<E> resultAdapter = new ArrayList<>();
        for (QfModuleAdapter tempAdapter : adapters) {
            if (tempAdapter.getClass().equals(clazz)) {
                resultAdapter.add((E) tempAdapter);
            }
        }
        return resultAdapter;
    }

    /**
     * 根据实现类型返回当前adapter所在的index
     *
     * @param clazz adapter接口实现
     * @return 当类型不存在时，返回长度为0的array，否则返回具体的index
     */
    public int[] indexesOfType(Class clazz) {
        // Returns positions in getAdapters(), which are module indexes and not row positions. For
        // example, modules [A, B, A] with class A give {0, 2}, and an absent class gives an empty
        // array.
        List<Integer> resultAdapter = new ArrayList<>();
        for (int i = 0; i < getAdapters().size(); i++) {
            QfModuleAdapter tempAdapter = getAdapters().get(i);
            if (tempAdapter.getClass().equals(clazz)) {
                resultAdapter.add(i);
            }
        }
        int[] arr = new int[resultAdapter.size()];
        for (int i = 0; i < resultAdapter.size(); i++) {
            arr[i] = resultAdapter.get(i);
        }
        return arr;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * 模块是否激活，为false时不按类型创建模块，只调用buildModuleAdapters
     *
     * @return 默认激活
     */
    public boolean isModuleEnabled() {
        return true;
    }

    /*
     * 获取上下文
     */
    public Context getHostContext() {
        return context;
    }

    /*
     * 不销毁，清除当前adapter，刷新视图
     */
    public void clearAndRefresh() {
        // Only the footer row is left afterwards, at position 0.
        moduleAdapters.clear();
        resetAdapters(moduleAdapters);
        notifyDataSetChanged();
    }


    public void removeAdapterAt(int index) {
        // index is a module index in getAdapters(). An index outside the list throws
        // IndexOutOfBoundsException before anything is redrawn.
        getAdapters().remove(index);
        resetAdapters(getAdapters());
        notifyDataSetChanged();
    }


    public void updateWeather(HomeWeatherEntity weatherEntity) {
        // Only the first weather module is updated. Tips change only when the new weather text is
        // non-empty, while city, weather type and icon are always overwritten, even with null
        // values. When either entity is null no field changes, but the change notification is
        // still sent, using the module's index in moduleAdapters.
        List<InfoFlowWeatherAdapter> weatherAdapters = getAdaptersOfType(InfoFlowWeatherAdapter.class);
        if (weatherAdapters != null && !weatherAdapters.isEmpty()) {
            InfoFlowWeatherAdapter adapter = weatherAdapters.get(0);
            InfoFlowWeatherEntity entity = adapter.getEntity();
            if (weatherEntity != null && entity != null) {
                if (!StringHelper.isEmpty(weatherEntity.getWeather())) {
                    entity.setTips(weatherEntity.getWeather());
                }
                entity.setCity(weatherEntity.getCity_name());
                entity.setWeather_type(weatherEntity.getWeather_type());
                entity.setIcon(weatherEntity.getWeather_pic());
            }
            notifyItemChanged(moduleAdapters.indexOf(adapter));
        }
    }


    public void updateFooterByEntity(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // A null entity is handled like an empty feed. Otherwise getData() must not be null. A
        // non-empty feed sets 1104, the state that shows tvLoadMore, and an empty or null feed
        // sets 1105.
        if (entity == null) {
            setFooterState(1105);
        } else {
            List<ModuleItemEntity> feeds = entity.getData().getFeed();
            if (feeds != null && feeds.size() != 0) {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
        }
    }

    public void setNoMoreText(String text){
        // Takes effect the next time the footer is bound in state 1105.
        noMoreText = text;
    }

    public void setFooterClickListener(FooterClickListener l) {
        this.footerClickListener = l;
    }

    public void setLongClickListener(ModuleLongClickListener l) {
        this.longClickListener  = l;
    }


    /**
     * Receives the state number of the footer view that was tapped: 1105, 1106, 1108 or 1109.
     */
    public interface FooterClickListener {
        void onFooterClick(int type);
    }

    /** Other name of FooterClickListener. */
    public interface OnFooterClickListener extends FooterClickListener {
    }

    /**
     * Same as setFooterClickListener; it accepts any FooterClickListener, not only an
     * OnFooterClickListener.
     */
    public void setOnFooterClickListener(FooterClickListener l) {
        setFooterClickListener(l);
    }

    /**
     * Called on a long press of any module row while a listener is set. adapter is the module
     * found for that row, and position is the row position captured at bind time.
     */
    public interface ModuleLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }
}
