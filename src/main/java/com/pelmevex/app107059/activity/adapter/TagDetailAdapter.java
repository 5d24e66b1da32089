package com.pelmevex.app107059.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * The modules of a tag's page, page after page.
 */
public class TagDetailAdapter extends BaseQfDelegateAdapter {

    /**
     * The view pool and layout manager are handed to BaseQfDelegateAdapter unchanged.
     */
    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /** Appends a page's head and feed modules. */
    public void addData(ModuleDataEntity.DataEntity data) {
        addDataEntity(data);
    }

    /** Drops all modules and redraws, leaving the footer. */
    public void cleanDataWithNotify() {
        clearAndRefresh();
    }
}
