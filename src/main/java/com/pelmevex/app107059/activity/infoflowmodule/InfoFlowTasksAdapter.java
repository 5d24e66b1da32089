/*
 * Tasks module, drawn by the shared text module with the inherited rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTasksEntity;

/** Tasks. */
public class InfoFlowTasksAdapter extends InfoFlowTextModuleAdapter<InfoFlowTasksEntity> {

    /**
     * Uses view type 216.
     */
    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        super(context, entity, 216);
    }
}
