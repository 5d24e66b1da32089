/*
 * Text grid module, drawn by the shared text module with the inherited rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTextGridEntity;

/** Text grid. */
public class InfoFlowTextGridAdapter extends InfoFlowTextModuleAdapter<InfoFlowTextGridEntity> {

    /**
     * Uses view type 2106.
     */
    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        super(context, entity, 2106);
    }
}
