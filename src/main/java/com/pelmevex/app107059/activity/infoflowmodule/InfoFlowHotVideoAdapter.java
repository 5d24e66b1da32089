/*
 * Renders one feed module as a single row: a header configured from the entity's title fields, and
 * a horizontal list of entity.items. bindViewHolder hands the items, this adapter and
 * originalIndex to a new ItemsAdapter. Its click listener later reads this adapter's entity.direct
 * and that index.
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
import com.qianfanyun.base.BaseView;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowHotVideoEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import f.d.a.c.h.c.a.a;

import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {
    public Context context;
    /**
     * Public, so ItemsAdapter and ItemClickListener read it through hotVideoAdapter when an item
     * is tapped, not when the item is bound.
     */
    public InfoFlowHotVideoEntity entity;

    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.context = context;
        this.entity = entity;
        Random random=new Random();

    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowHotVideoEntity getData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // Always one row, because the items scroll inside the nested list rather than being rows
        // of this adapter.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same 219 is also passed to a1.b in ItemClickListener.
        return 219;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, parent, false);
        return new BaseView(view);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int originalIndex) {
        BaseModuleTopView topView = (ClassicModuleTopView) holder.getView(R.id.top);
        // The builder receives title, show_title, desc_status, desc_content and direct in that
        // order, and builder.a() produces the value given to the header's setConfig.
        a.b_2 builder = new a.b_2();
        builder.c(entity.title);
        builder.b(entity.show_title);
        builder.a(entity.desc_status);
        builder.a(entity.desc_content);
        builder.b(entity.direct);
        topView.setConfig(builder.a());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // Every bind sets a new horizontal layout manager and a new ItemsAdapter, so no nested
        // list state carries over from an earlier bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ItemsAdapter(this, R.layout.item_info_flow_hot_video_item, entity.items,originalIndex));
    }
}
