/*
 * Topic recommendation module, drawn by the shared text module using the inherited rows() and top
 * bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

/** Recommended topics. */
public class InfoFlowTopicRecommendAdapter extends InfoFlowTextModuleAdapter<InfoFlowTopicRecommendEntity> {

    /**
     * View type 212 marks the module's row and its tap reports.
     */
    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 212);
    }
}
