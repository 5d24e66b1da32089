/*
 * Module adapter for classified-info entrances: it passes the entrance entity to
 * InfoFlowTextModuleAdapter with the fixed code 320.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/** Classified-info entrances. */
public class ClassifyInfoAdapter extends InfoFlowTextModuleAdapter<InfoFlowIconEntranceEntity> {

    public ClassifyInfoAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 320);
    }
}
