/*
 * Shows ad items in a single feed row as an auto-scrolling carousel whose height follows the
 * screen width. bindHolder sizes the container and calls setupPager, which builds an
 * AdPagerAdapter over the shared items list and wires the page listener, indicator and restart
 * listener. The page listener keeps currentPosition and the title in step with the shown ad and
 * records each ad's exposure once. The close listener reads currentPosition and items to remove an
 * ad and calls setupPager again, or removes this adapter from moduleAdapters when one ad remains.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app107059.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app107059.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.main.util.AdStatistics;
import lib.app.main.util.AppUtils;

import java.util.List;

/**
 * 轮播图广告
 */
public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    Context context;
    /**
     * 轮播图的广告数据
     */
    List<InfoFlowViewPagerAdEntity.Item> items;

    /**
     * 当前轮播图的位置
     */
    int currentPosition;

    /**
     * RecyclerView 的 adapter 持有，用于移除广告的时候移除该adapter
     */
    List<DelegateAdapter.Adapter> delegateAdapters;

    /**
     * RecyclerView 的 adapter 持有，用于移除广告的时候移除该adapter
     */
    List<QfModuleAdapter> moduleAdapters;

    /**
     * RecyclerView 的 adapter
     */
    BaseQfDelegateAdapter delegateAdapter;

    /**
     * 轮播图高度
     */
    private int imageHeight;

    /**
     * 自动轮播图索引
     */
    private int pageIndex = 0;

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity) {
        this.context = context;
        this.items = entity.getItems();
        // Height follows a 2.38:1 width-to-height ratio. For example, a 1080-pixel screen width
        // gives 1080 / 2.38095 = 453.6, which is truncated to 453.
        this.imageHeight = (int) (AppUtils.getScreenWidth(context) / 2.38095);// 轮播广告宽高比2.38 : 1
        this.pageIndex = 0;
    }

    /**
     * Only this constructor sets delegateAdapter and moduleAdapters, which AdCloseClickListener
     * uses to drop the module when its last ad is closed.
     */
    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(context, entity);
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_main, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper getHelper() {
        // A new helper object is returned on each call.
        return new LinearLayoutHelper();
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getEntity() {
        return items;
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position, int viewType) {
        RelativeLayout viewpagerLayout = (RelativeLayout) holder.getView(R.id.rl_ad);
        AutoViewPager viewPager = (AutoViewPager) holder.getView(R.id.viewpager);
        AutoCircleIndicator circleIndicator = (AutoCircleIndicator) holder.getView(R.id.circleIndicator);
        TextView title = (TextView) holder.getView(R.id.tv_ad_title);
        viewpagerLayout.setVisibility(View.VISIBLE);
        // The container is set to full width and the computed height on each bind.
        viewpagerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight));
        setupPager(viewPager, circleIndicator, title, position);
    }

    void setupPager(AutoViewPager pager, AutoCircleIndicator indicator, final TextView titleView, final int position) {
        // The adapter is built over the same items list that the close listener edits, so a
        // removal shows up when the pager is rebuilt.
        AdPagerAdapter adapter = new AdPagerAdapter(this, context, items, pager, indicator, titleView, position);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page positions can run past the item count, so they are reduced modulo the size. For
            // example, page 5 with 3 items selects item 2.
            @Override
            public void onPageSelected(int position) {
                // 统计轮播图的曝光量
                position = position % items.size();
                currentPosition = position;
                titleView.setText(items.get(position).getTitle());
                // hasPv marks an item whose exposure has already been recorded, so each item
                // object is recorded at most once.
                if (!items.get(position).hasPv) {
                    AdStatistics.recordExposure(items.get(position).getId(), "4_1", items.get(position).getTitle());
                    items.get(position).hasPv = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.bindViewPager(pager, adapter);
        // Starts from pageIndex, the index last reported by the restart listener below, so a
        // rebuild resumes there rather than at zero.
        adapter.setStartIndex(pageIndex);
        indicator.setViewPager(pager);
        // With one item or none, the indicator is hidden because there is nothing to page between.
        if (adapter.getRealCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }

        pager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int index) {
                pageIndex = index;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for this module's row.
        return 1009;
    }

    @Override
    public int getItemCount() {
        // Always one row, because the carousel's pages live inside the ViewPager rather than as
        // adapter rows.
        return 1;
    }
}
