/*
 * Caches child views by id for a RecyclerView row. getView looks in the SparseArray first and
 * calls findViewById only on a miss. setText goes through getView and returns the holder so that
 * calls can be chained.
 */
package com.qianfanyun.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain row holder that finds its views by id once and keeps them.
 */
public class BaseView extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseView(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A lookup that found nothing stores null, so the same id is searched again on the next
        // call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public BaseView setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
