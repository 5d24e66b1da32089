/*
 * Opens the picture selector for a single image, GIFs allowed, when the add cell is clicked. It
 * passes itself to the pick callback so later steps can reach the adapter.
 */
package com.pelmevex.app107059.activity.expression;

import android.view.View;

import listener.OnNoDoubleClickListener;

import picker.PictureSelector;

public class ExpressionAddListener extends OnNoDoubleClickListener {
    public final ExpressionSortAdapter adapter;

    public ExpressionAddListener(ExpressionSortAdapter adapter){
        super();
        this.adapter=adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        PictureSelector.getInstance().setSelectType(0).setShowGif(true).setMaxCount(1).start(new ExpressionPickCallback(this));

    }
}
