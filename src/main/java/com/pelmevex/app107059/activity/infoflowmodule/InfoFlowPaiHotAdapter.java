/*
 * Hot Pai module, drawn by the shared text module using the inherited rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPaiHotEntity;

/** Hot Pai posts. */
public class InfoFlowPaiHotAdapter extends InfoFlowTextModuleAdapter<InfoFlowPaiHotEntity> {

    /**
     * View type 213 marks the module's row and its tap reports.
     */
    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 213);
    }
}
