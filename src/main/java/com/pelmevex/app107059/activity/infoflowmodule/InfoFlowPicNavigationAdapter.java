/*
 * Picture navigation module, drawn by the shared text module using the inherited rows() and top
 * bar logic for its entity.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPicNavigationEntity;

/** Picture navigation. */
public class InfoFlowPicNavigationAdapter extends InfoFlowTextModuleAdapter<InfoFlowPicNavigationEntity> {

    /**
     * View type 2101 marks the module's row and its tap reports.
     */
    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 2101);
    }
}
