/*
 * Shows one feed module as a header plus a horizontal list of entity items. The inner view holder
 * builds the nested RecyclerView once, attaching the shared RecycledViewPool and a
 * MakeFriendAdapter. Each bind then reconfigures the header and pushes entity.getItems() with
 * originalIndex into that existing adapter. The holder is an inner class that reads this adapter's
 * context and pool, so the constructor must have set both before onCreateViewHolder runs.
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
import com.pelmevex.app107059.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import f.d.a.c.h.c.a.a;

public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> {

    public Context context;
    public InfoFlowMakeFriendEntity entity;
    public RecyclerView.RecycledViewPool recycledViewPool;


    @Override
    public int getItemViewType(int position) {
        // Constant view type 218 for every position in this module.
        return 218;
    }

    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    @NonNull
    public MakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new MakeFriendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }


    @Override
    public void bindViewHolder(@NonNull MakeFriendViewHolder holder, int position, int originalIndex) {
        MakeFriendViewHolder viewHolder = holder;

        BaseModuleTopView topView = viewHolder.topView;
        // The builder receives title, show_title, desc_status, desc_content and direct from the
        // entity's getters, and builder.a() yields the value set on the header.
        a.b_2 builder = new a.b_2();
        builder.c(entity.getTitle());
        builder.b(entity.getShow_title());
        builder.a(entity.getDesc_status());
        builder.a(entity.getDesc_content());
        builder.b(entity.getDirect());
        topView.setConfig(builder.a());
        // Reuses the adapter created in the holder instead of making a new one, so rebinding only
        // replaces its data and keeps the nested list's layout manager and pool.
        viewHolder.makeFriendAdapter.setData(entity.getItems(),originalIndex);
    }


    @Override
    public InfoFlowMakeFriendEntity getData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Not static, so its constructor can read the enclosing adapter's context and recycledViewPool
     * directly.
     */
    public class MakeFriendViewHolder extends BaseViewHolder {

        public RecyclerView recyclerView;
        public MakeFriendAdapter makeFriendAdapter;
        public ClassicModuleTopView topView;

        public MakeFriendViewHolder(View itemView) {
            super(itemView);
            topView = (ClassicModuleTopView) c(R.id.top);
            recyclerView = (RecyclerView) c(R.id.rv_normal);
            recyclerView.setRecycledViewPool(recycledViewPool);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the items scroll sideways, and
            // false keeps them in normal order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            makeFriendAdapter = new MakeFriendAdapter(context);
            recyclerView.setAdapter(makeFriendAdapter);
        }

    }

}
