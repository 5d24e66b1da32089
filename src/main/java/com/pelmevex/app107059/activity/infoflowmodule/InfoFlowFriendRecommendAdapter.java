/*
 * Friend recommendation module, drawn by the shared text module with the inherited rows() and top
 * bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowFriendRecommendEntity;

/** Recommended friends. */
public class InfoFlowFriendRecommendAdapter extends InfoFlowTextModuleAdapter<InfoFlowFriendRecommendEntity> {

    /**
     * Uses view type 122 for the row.
     */
    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        super(context, entity, 122);
    }
}
