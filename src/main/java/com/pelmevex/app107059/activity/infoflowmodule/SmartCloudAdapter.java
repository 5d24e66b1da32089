package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * Slot of a smart cloud ad. The cloud ad service is not part of this build, so the slot shows
 * no row.
 */
public class SmartCloudAdapter extends InfoFlowTextModuleAdapter<SmartCloudAdEntity> {

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter, ModuleItemEntity itemEntity) {
        super(context, entity, 510);
    }

    /**
     * Zero items: the slot takes no space and is never bound.
     */
    @Override
    public int getItemCount() {
        return 0;
    }
}
