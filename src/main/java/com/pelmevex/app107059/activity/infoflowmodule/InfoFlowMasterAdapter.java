/*
 * Presents one feed module as a single row containing a header view and a horizontal list backed
 * by MasterRecommendAdapter. The constructor fixes the layout helper, a row count of 1 and a
 * LayoutInflater for the given context. onCreateViewHolder passes the context and the shared
 * RecycledViewPool into a static holder, which wires up the nested list once. Each bind rebuilds
 * the header config from the entity and pushes entity.getItems() with originalIndex into the
 * holder's existing adapter.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowMasterEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import f.d.a.c.h.c.a.a;

/**
 * 大神推荐
 */

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity,InfoFlowMasterAdapter.MasterViewHolder> {
    public Context context;
    /**
     * Created once in the constructor and returned by every createLayoutHelper call, unlike the
     * sibling adapters that build a new helper per call.
     */
    public LayoutHelper layoutHelper;
    /**
     * Starts at 0, but the constructor sets it to 1, so getItemCount reports one row.
     */
    public int itemCount = 0;
    public InfoFlowMasterEntity entity;
    public RecyclerView.RecycledViewPool recycledViewPool;
    public LayoutInflater inflater;

    @Override
    public int getItemViewType(int position) {
        return 211;
    }

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return layoutHelper ;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void bindViewHolder(@NonNull MasterViewHolder holder, int position, int originalIndex) {

        BaseModuleTopView topView =  holder.topView;
        // The builder receives title, show_title, desc_status, desc_content and direct, and
        // builder.a() produces the header config.
        a.b_2 builder = new a.b_2();
        builder.c(entity.getTitle());
        builder.b(entity.getShow_title());
        builder.a(entity.getDesc_status());
        builder.a(entity.getDesc_content());
        builder.b(entity.getDirect());
        topView.setConfig(builder.a());
        holder.masterAdapter.setData(entity.getItems(),originalIndex);
    }


    @Override
    public InfoFlowMasterEntity getData() {
        return entity;
    }


    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MasterViewHolder(inflater.inflate(R.layout.item_module_master, parent, false),context,recycledViewPool);
    }

    /**
     * Static, so it receives context and pool as constructor arguments instead of reading them
     * from the adapter.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder {
        public BaseModuleTopView topView;
        public RecyclerView recyclerView;
        public MasterRecommendAdapter masterAdapter;
        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

        public MasterViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            topView = itemView.findViewById(R.id.top);
            masterAdapter = new MasterRecommendAdapter(context);
            // Lets this nested list reuse item views with any other RecyclerView given the same
            // pool.
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
            recyclerView.setAdapter(masterAdapter);
        }


    }

}
