/*
 * Small carousel module; the inherited rows() and topConfig() of the shared text module draw it
 * from the InfoFlowViewPagerAdEntity.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import java.util.List;

/** Small carousel (types 2 and 3): its items as lines. */
public class InfoFlowViewpagerAdPaiAdapter extends InfoFlowTextModuleAdapter<InfoFlowViewPagerAdEntity> {

    /**
     * View type 1010 is returned for the module's single row and passed to a1.b when one of its
     * lines is tapped.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int itemSize, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        super(context, entity, 1010);
    }
}
