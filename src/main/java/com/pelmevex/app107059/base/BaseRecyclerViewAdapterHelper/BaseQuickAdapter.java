/*
 * Adapts a list of items to a RecyclerView where every row inflates the same layout:
 * onCreateViewHolder wraps the inflated row in a BaseViewHolder, and onBindViewHolder passes that
 * holder and the item at the row's position to the subclass's convert.
 */
package com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One item layout per row; subclasses fill a row in convert().
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final int layoutResId;
    protected List<T> data;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty ArrayList, so getItemCount and get never see null; a
        // non-null list is kept by reference, so the caller's later changes show after a notify
        // call.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(BaseViewHolder helper, T item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
