/*
 * Goods module, drawn by the shared text module with the inherited rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowGoodsEntity;

/** Goods. */
public class InfoFlowGoodsAdapter extends InfoFlowTextModuleAdapter<InfoFlowGoodsEntity> {

    /**
     * View type 215 marks this module's row and its tap reports.
     */
    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 215);
    }
}
