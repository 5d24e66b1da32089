/*
 * Rolling notice module, drawn by the shared text module with the inherited rows() and top bar
 * logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/** Rolling notices. */
public class InfoFlowRollNoticeAdapter extends InfoFlowTextModuleAdapter<InfoFlowRollNoticeEntity> {

    /**
     * Uses view type 206.
     */
    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        super(context, entity, 206);
    }
}
