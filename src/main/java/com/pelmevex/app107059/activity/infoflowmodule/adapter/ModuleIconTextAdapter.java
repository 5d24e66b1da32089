/*
 * Adapter for a module's inner RecyclerView that keeps its own list of items and binds each to a
 * title TextView and a SimpleDraweeView. On tap it passes the item's direct value to f1.a, and the
 * module type, 0, the stored index and the item id to a1.b. It has no items until setData is
 * called.
 */
package com.pelmevex.app107059.activity.infoflowmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import f.d.a.u.a1;
import f.d.a.u.f1;
import f.d.a.w.u0.c_2;

/**
 * Nested list of a module: one picture and title per item; a tap opens the item's link and is
 * recorded under the module type and the module's feed index.
 */
public class ModuleIconTextAdapter extends RecyclerView.Adapter<BaseView> {
    protected final Context context;
    /**
     * Fixed per subclass: 218, 211 and 208 in the subclasses here.
     */
    private final int moduleType;
    /**
     * setData copies the entries in, so later changes to the caller's list don't reach this
     * adapter until setData is called again.
     */
    private final List<ModuleItemBaseData.Item> items = new ArrayList<>();
    /**
     * Read when a tap happens, not at bind time, so a later setData changes what rows that are
     * already bound report.
     */
    private int index;

    public ModuleIconTextAdapter(Context context, int moduleType) {
        this.context = context;
        this.moduleType = moduleType;
    }

    public void setData(List<? extends ModuleItemBaseData.Item> data, int index) {
        this.index = index;
        // A null list leaves the adapter empty instead of failing.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // Full refresh, since the whole list may differ.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_module_icon_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // position stays within items because getItemCount returns items.size().
        final ModuleItemBaseData.Item item = items.get(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        ((SimpleDraweeView) holder.getView(R.id.sdv_icon)).setImageURI(item.getImage());
        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // item.
        holder.itemView.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                f1.a(context, item.getDirect(), 0);
                a1.b(moduleType, 0, index, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
