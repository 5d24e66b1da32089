/*
 * Text entrance module, drawn by the shared text module with the inherited rows() and top bar
 * logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/** Text entrances (three or more). */
public class InfoFlowTxtEntranceAdapter extends InfoFlowTextModuleAdapter<InfoFlowTxtEntranceEntity> {

    /**
     * Uses view type 205.
     */
    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        super(context, entity, 205);
    }
}
