/*
 * Because the entity is a ModuleItemBaseData, the inherited rows() lists its Item entries and
 * topConfig() builds the bar from it.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

/** Picture mix laid out as a grid. */
public class InfoFlowPictureMixGridAdapter extends InfoFlowTextModuleAdapter<ModuleItemBaseData> {

    /**
     * Uses view type 210 for the row.
     */
    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData entity) {
        super(context, entity, 210);
    }
}
