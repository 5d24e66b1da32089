/*
 * Sliding pictures module, drawn by the shared text module using the inherited rows() and top bar
 * logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPictureSlipEntity;

/** Sliding pictures. */
public class InfoFlowPictureSlipAdapter extends InfoFlowTextModuleAdapter<InfoFlowPictureSlipEntity> {

    /**
     * View type 202 marks the module's row and its tap reports.
     */
    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 202);
    }
}
