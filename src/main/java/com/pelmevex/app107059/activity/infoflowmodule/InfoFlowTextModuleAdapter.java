/*
 * Base adapter for most feed modules: each instance fills one RecyclerView row with a top bar and
 * a vertical list of TextViews. bindViewHolder asks topConfig() for the bar and rows() for the
 * lines, so subclasses change only those hooks, the view type and at times getItemCount(). A tap
 * on a line passes the item's direct value to f1.a and reports the view type, feed index and item
 * id to a1.b.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import f.d.a.c.h.c.a.a;
import f.d.a.u.a1;
import f.d.a.u.f1;
import f.d.a.w.u0.c_2;

/**
 * One-row module: the top bar of its entity and a line of text per item; a tap on a line opens
 * the item's link. Module kinds differ in the view type and in what rows() gives.
 */
public class InfoFlowTextModuleAdapter<E> extends QfModuleAdapter<E, BaseView> {
    /**
     * Used to inflate the layout, create line TextViews and resolve strings in subclasses.
     */
    public Context context;
    /**
     * Can be null; the default hooks then yield no lines and no bar.
     */
    public E entity;
    /**
     * Returned for every position and sent to a1.b on each tap.
     */
    private final int viewType;

    public InfoFlowTextModuleAdapter(Context context, E entity, int viewType) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
    }

    /**
     * vlayout's linear helper places the module's single row.
     */
    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public E getData() {
        return entity;
    }

    /**
     * One row however many lines rows() gives; the lines are child views, not RecyclerView items.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the layout must hold
     * R.id.top and R.id.ll_items of the types cast in bindViewHolder.
     */
    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_text_module, parent, false));
    }

    /** Lines of the module; by default the items of a ModuleItemBaseData entity. */
    protected List<ModuleItemBaseData.Item> rows() {
        List<ModuleItemBaseData.Item> rows = new ArrayList<>();
        // A null entity fails instanceof, so null and non-ModuleItemBaseData entities give an
        // empty list.
        if (entity instanceof ModuleItemBaseData && ((ModuleItemBaseData<?>) entity).getItems() != null) {
            for (Object item : ((ModuleItemBaseData<?>) entity).getItems()) {
                // Non-Item entries are skipped: [itemA, "x", itemB] yields [itemA, itemB].
                if (item instanceof ModuleItemBaseData.Item) {
                    rows.add((ModuleItemBaseData.Item) item);
                }
            }
        }
        return rows;
    }

    /** Top bar settings; none hides the bar. */
    protected a topConfig() {
        // Null also fails this check, so the bar is hidden.
        if (!(entity instanceof ModuleItemBaseData)) {
            return null;
        }
        ModuleItemBaseData<?> data = (ModuleItemBaseData<?>) entity;
        return new a.b_2().c(data.getTitle()).b(data.getShow_title()).a(data.getDesc_status())
                .a(data.getDesc_content()).b(data.getDirect()).a();
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, final int originalIndex) {
        BaseModuleTopView topView = (BaseModuleTopView) holder.getView(R.id.top);
        a config = topConfig();
        // Visibility is not set back to VISIBLE here; a recycled holder depends on setConfig for
        // that, as ClassicModuleTopView does when showTitle is 1.
        if (config == null) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setConfig(config);
        }
        LinearLayout itemsLayout = (LinearLayout) holder.getView(R.id.ll_items);
        // Holders are recycled, so old lines are removed first; otherwise each bind would append
        // to the previous lines.
        itemsLayout.removeAllViews();
        // rows() runs on every bind, so values such as the countdown's day count are recomputed.
        for (final ModuleItemBaseData.Item item : rows()) {
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            // Each listener keeps its own item and the originalIndex of this bind.
            row.setOnClickListener(new c_2() {
                @Override
                public void a(View view) {
                    f1.a(context, item.getDirect(), 0);
                    a1.b(viewType, 0, originalIndex, item.getId());
                }
            });
            itemsLayout.addView(row);
        }
    }

    /** A line made from a title and a link. */
    static ModuleItemBaseData.Item row(int id, String title, String direct) {
        // Only id, title and direct are set; other fields keep their defaults.
        ModuleItemBaseData.Item item = new ModuleItemBaseData.Item();
        item.id = id;
        item.title = title;
        item.direct = direct;
        return item;
    }
}
