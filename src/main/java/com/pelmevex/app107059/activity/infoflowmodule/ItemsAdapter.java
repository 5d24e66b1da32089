/*
 * Binds each hot-video item into item_info_flow_hot_video_item inside the module's horizontal
 * list, and draws the final item differently from the rest. It keeps the owning
 * InfoFlowHotVideoAdapter and the module's originalIndex. This lets ItemClickListener, created on
 * each bind, read the module's direct and the index.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import f.b0.b.a;
import f.b0.e.f_2;

import java.util.List;

public class ItemsAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {

    public final InfoFlowHotVideoAdapter hotVideoAdapter;
    /**
     * The owning module's originalIndex, as passed in by InfoFlowHotVideoAdapter.bindViewHolder.
     */
    public final int index;

    public ItemsAdapter(InfoFlowHotVideoAdapter infoFlowHotVideoAdapter, int item_info_flow_hot_video_item, List<InfoFlowHotVideoEntity.ItemsBean> items,int index) {
        super(item_info_flow_hot_video_item,items);
        this.hotVideoAdapter = infoFlowHotVideoAdapter;
        this.index = index;
    }

    // Lets ItemClickListener reach the adapter's item list and context
    public List<InfoFlowHotVideoEntity.ItemsBean> getBeanList() {
        return y;
    }

    public Context getAdapterContext() {
        return v;
    }

    @Override
    public void a(@NonNull BaseViewHolder holder, InfoFlowHotVideoEntity.ItemsBean bean) {
        // like_num is concatenated with an empty string to pass a String, so 12 becomes "12".
        holder.a(R.id.rv_dian_zan, "" + bean.like_num);
        holder.a(R.id.content, bean.content);

        // When f_2.a accepts the cover, the image view is hidden. Otherwise it is shown and passed
        // to a.a with the cover.
        if (f_2.a(bean.cover)){
            holder.a(R.id.simpleDraweeView).setVisibility(View.GONE);
        }else {
            holder.a(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
            a.a((SimpleDraweeView) holder.a(R.id.simpleDraweeView),""+bean.cover);
        }
        holder.b().setOnClickListener(new ItemClickListener(this, bean));
        // Same last-position test as ItemClickListener. The last bean gets true for rl_more, false
        // for rv_dian_zan and content, and a visible v_zhe_zhao. Every other bean gets the
        // reverse, which also resets recycled holders.
        if(y.indexOf(bean) == y.size() - 1){
            holder.b(R.id.rl_more,true);
            holder.b(R.id.rv_dian_zan,false);
            holder.b(R.id.content,false);
            holder.a(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
        }else{
            holder.b(R.id.rl_more,false);
            holder.b(R.id.rv_dian_zan,true);
            holder.b(R.id.content,true);
            holder.a(R.id.v_zhe_zhao).setVisibility(View.GONE);
        }
    }
}
