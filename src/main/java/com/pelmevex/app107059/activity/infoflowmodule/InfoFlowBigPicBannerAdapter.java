/*
 * Big picture banner module, drawn by the shared text module with its inherited rows() and top bar
 * logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowBigPicBannerEntity;

/** Big picture banner. */
public class InfoFlowBigPicBannerAdapter extends InfoFlowTextModuleAdapter<InfoFlowBigPicBannerEntity> {

    /**
     * Registers view type 2103 for the row.
     */
    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        super(context, entity, 2103);
    }
}
