/*
 * Picture mix module, drawn by the shared text module with the inherited rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPictureMixEntity;

/** Picture mix (three or more items). */
public class InfoFlowPictureMixAdapter extends InfoFlowTextModuleAdapter<InfoFlowPictureMixEntity> {

    /**
     * Uses view type 203 for the row.
     */
    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        super(context, entity, 203);
    }
}
