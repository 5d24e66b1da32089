/*
 * Praise module, drawn by the shared text module with inherited rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPraiseEntity;

/** Praise. */
public class InfoFlowPraiseAdapter extends InfoFlowTextModuleAdapter<InfoFlowPraiseEntity> {

    /**
     * Uses view type 141.
     */
    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        super(context, entity, 141);
    }
}
