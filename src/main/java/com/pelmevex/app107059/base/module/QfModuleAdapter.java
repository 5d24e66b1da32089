package com.pelmevex.app107059.base.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * One module of an info-flow page (a sub-adapter of BaseQfDelegateAdapter) showing the data E.
 * Subclasses fill rows through one of bindViewHolder / bindData / bindHolder, and name their
 * layout through createLayoutHelper or getHelper (a plain list by default).
 */
public abstract class QfModuleAdapter<E, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    /** Divider style under the module, from the page data. */
    private int line;
    /** Where the module's first row stands in the whole page (known once a row was bound). */
    private int modulePosition;

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The chain onCreateLayoutHelper, getHelper, createLayoutHelper lets a subclass override
        // either of the last two.
        return getHelper();
    }

    public LayoutHelper getHelper() {
        return createLayoutHelper();
    }

    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /** The module's data. */
    public E getData() {
        return getEntity();
    }

    public E getEntity() {
        // Null unless a subclass overrides it.
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Without an offset the position is taken as the page position, so modulePosition becomes
        // 0.
        bindViewHolder(holder, position, position);
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        bindViewHolder(holder, position, offsetTotal);
    }

    /** originalIndex: the row's position in the whole page. */
    public void bindViewHolder(VH holder, int position, int originalIndex) {
        // Page index less module index: row 2 bound at page row 7 gives 5.
        modulePosition = originalIndex - position;
        bindData(holder, position, getItemViewType(position));
    }

    public void bindData(VH holder, int position, int viewType) {
        bindHolder(holder, position, viewType);
    }

    /**
     * Does nothing by default. Rows stay as inflated unless a subclass overrides one of the bind
     * methods.
     */
    public void bindHolder(VH holder, int position, int viewType) {
    }
}
