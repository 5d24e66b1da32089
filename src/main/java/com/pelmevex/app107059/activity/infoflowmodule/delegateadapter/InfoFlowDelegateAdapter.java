package com.pelmevex.app107059.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * 信息流列表：一页页追加服务器给的模块数据
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Appends the modules of a following page after those already shown; setData replaces them
     * instead.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        addDataEntity(dataEntity);
    }

    /** Shows this page's modules in place of the old ones. */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        replaceDataEntity(dataEntity);
    }

    /** Drops all modules and redraws the (now empty) list. */
    public void cleanDataWithNotify() {
        clearAdapters();
        resetAdapters(moduleAdapters);
        // Notified only after both steps, so the redraw finds the list already emptied.
        notifyDataSetChanged();
    }

    /** Whether the footer says more may follow (state 1104). */
    public boolean canLoadMore() {
        return isLoadMoreState();
    }
}
