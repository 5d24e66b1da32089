package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.qianfanyun.base.entity.gdt.GdtAdEntity;

/**
 * Slot of a third-party (GDT) feed ad. The ad SDK is not part of this build, so the slot shows
 * no row; closing an ad reports its position and how many following modules go with it.
 */
public class InfoFlowGdtAdapter extends InfoFlowTextModuleAdapter<GdtAdEntity> {

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String adPosition, int line, OnAdCloseListener listener) {
        super(context, entity, 501);
    }

    /**
     * Zero items keep the slot out of the layout, so no holder is ever created or bound for it.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnAdCloseListener {
        void onAdClose(int position, int removeCount);
    }
}
