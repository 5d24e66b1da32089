/*
 * Section recommendation module, drawn by the shared text module using the inherited rows() and
 * top bar logic for its entity.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

/** Recommended sections. */
public class InfoFlowSectionRecommendAdapter extends InfoFlowTextModuleAdapter<InfoFlowSectionRecommendEntity> {

    /**
     * View type 214 marks the module's row and its tap reports.
     */
    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 214);
    }
}
