/*
 * Delegate adapter for the modules at the top of a forum board page. addData appends module
 * entities, and cleanData empties them and redraws.
 */
package com.pelmevex.app107059.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The modules at the top of a forum board page.
 */
public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    public void addData(List<ModuleItemEntity> moduleList) {
        // Hands the list to the base adapter's appendItems.
        appendItems(moduleList);
    }

    public void cleanData() {
        // Clears first, then resets with moduleAdapters.
        clearAdapters();
        resetAdapters(moduleAdapters);
        // Without this the RecyclerView would keep showing the rows from before the reset.
        notifyDataSetChanged();
    }
}
