/*
 * Opens the detail screen for one expression's URL when its image is clicked outside edit mode.
 * The Context comes from the adapter's static accessor, and the activity is started from that
 * Context.
 */
package com.pelmevex.app107059.activity.expression;

import android.view.View;

import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import listener.OnNoDoubleClickListener;

public class ExpressionPreviewListener extends OnNoDoubleClickListener {
    public final ExpressionSortAdapter adapter;
    public final EveryBigSmileExpression expression;

    public ExpressionPreviewListener(ExpressionSortAdapter adapter, EveryBigSmileExpression expression){
        super();
        this.adapter=adapter;
        this.expression=expression;
    }

    @Override
    public void onNoDoubleClick(View v) {

        SimileImageDetailActivity.naveToActivity(ExpressionSortAdapter.getAdapterContext(adapter),expression.getUrl());
    }
}
