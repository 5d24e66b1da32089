/*
 * Caches a row's child views by id so findViewById runs once per id and holder, then offers
 * chained setters for text, text colour, image url and visibility that each return the holder. The
 * short-named methods forward to getView, setText, itemView and setVisible.
 */
package com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;

/**
 * ViewHolder that finds child views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A cached null counts as a miss, so an id the row lacks is looked up again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.loadImage(view, url);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use INVISIBLE rather than GONE, so they keep their space and the row's
        // height does not change.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    // short names used by the obfuscated callers: a = getView/setText, b = item view/setVisible

    public <T extends View> T a(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder a(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public <T extends View> T c(int viewId) {
        return getView(viewId);
    }

    public View b() {
        return itemView;
    }

    public BaseViewHolder b(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }
}
