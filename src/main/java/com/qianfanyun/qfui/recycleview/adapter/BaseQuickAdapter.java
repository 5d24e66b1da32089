package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one item layout: subclasses fill a row in convert (also named a).
 * The holder type VH is made from the inflated row through its (View) constructor.
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The items. */
    public List<T> y;
    /** Context of the list, set when the first row is made. */
    public Context v;
    /** The same context, under the name other subclasses read. */
    public Context mContext;
    private final int layoutResId;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getData never returns null; a given list is kept as
        // is, not copied.
        this.y = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return y;
    }

    /** Fills one row. */
    public void convert(@NonNull VH holder, T item) {
        // Delegating to a lets a subclass override either name to fill the row.
        a(holder, item);
    }

    /** Fills one row (the name some subclasses override). */
    public void a(@NonNull VH holder, T item) {
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set for each new row, so v and mContext are null until the list first creates a holder.
        v = parent.getContext();
        mContext = v;
        View view = LayoutInflater.from(v).inflate(layoutResId, parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, y.get(position));
    }

    @Override
    public int getItemCount() {
        return y.size();
    }

    @SuppressWarnings("unchecked")
    private VH createHolder(View view) {
        Class<?> cls = getClass();
        // Walks up from the concrete class to the one that extends BaseQuickAdapter with type
        // arguments, and takes the second, VH.
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
                // If VH is still a type variable there, no holder can be made and the search ends
                // in the exception below.
                if (holderType instanceof Class) {
                    try {
                        // VH needs a constructor taking only the View, which a non-static inner
                        // class lacks; setAccessible lets the constructor be private.
                        Constructor<?> c = ((Class<?>) holderType).getDeclaredConstructor(View.class);
                        c.setAccessible(true);
                        return (VH) c.newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot make " + holderType, e);
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("holder type of " + getClass() + " is not known");
    }
}
