/*
 * Toggles the selection of one expression in edit mode. It keeps the item's flag, its check icon
 * and the activity's selectedItems list in step, then refreshes the bottom bar.
 */
package com.pelmevex.app107059.activity.expression;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import listener.OnNoDoubleClickListener;

public class ExpressionSelectListener extends OnNoDoubleClickListener {
    public final ExpressionSortAdapter adapter;
    public final EveryBigSmileExpression expression;
    public final ImageView imageView;

    public ExpressionSelectListener(ExpressionSortAdapter adapter, EveryBigSmileExpression expression,ImageView imageView){
        super();
        this.adapter=adapter;
        this.expression=expression;
        this.imageView=imageView;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // The flag is flipped first so the branch below sees the new state.
        expression.setSelected(!expression.isSelected());

        if (expression.isSelected()){
            imageView.setImageResource(R.mipmap.picture_select_blue);
            // Items are appended in click order, and the move action later places them at the
            // front in this same order.
            adapter.activity.selectedItems.add(expression);
        }else {
            imageView.setImageResource(R.mipmap.picture_unselect_grey);
            adapter.activity.selectedItems.remove(expression);
        }
        adapter.activity.updateBottomText();

    }
}
