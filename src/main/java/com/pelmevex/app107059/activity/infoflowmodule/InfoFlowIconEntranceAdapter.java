/*
 * Wraps an icon-entrance entity as a one-row feed module and leaves all drawing to its view
 * holder. The adapter only inflates item_info_flow_icon_entrance. On each bind it forwards the
 * context, the entity and the caller's RecycledViewPool to
 * InfoFlowIconEntranceViewHolder.bindData.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {


    public Context context;
    public InfoFlowIconEntranceEntity entity;
    /**
     * Passed unchanged to the holder on every bind, so the caller decides which lists share it.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;


    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }


    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Exactly one row per module, whatever the entity holds.
        return 1;
    }


    @Override
    public void bindViewHolder(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int originalIndex) {
        // Only the context, entity and pool reach the holder, and position and originalIndex are
        // dropped here.
        holder.bindData(context, entity, recycledViewPool);
    }


    @Override
    public InfoFlowIconEntranceEntity getData() {
        return entity;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }
}
