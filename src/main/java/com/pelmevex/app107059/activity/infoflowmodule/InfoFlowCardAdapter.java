/*
 * Card module, drawn by the shared text module with the inherited rows() and top bar built from
 * its entity.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowCardEntity;

/** Cards. */
public class InfoFlowCardAdapter extends InfoFlowTextModuleAdapter<InfoFlowCardEntity> {

    /**
     * View type 204 identifies this module's row and its tap reports.
     */
    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 204);
    }
}
