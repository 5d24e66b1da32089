/*
 * Small picture card module, drawn by the shared text module using the inherited rows() and top
 * bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowSmallPicCardEntity;

/** Small picture cards. */
public class InfoFlowSmallPicCardAdapter extends InfoFlowTextModuleAdapter<InfoFlowSmallPicCardEntity> {

    /**
     * View type 2042 marks the module's row and its tap reports.
     */
    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 2042);
    }
}
