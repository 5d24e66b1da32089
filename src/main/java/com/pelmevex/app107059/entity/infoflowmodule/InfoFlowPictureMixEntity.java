/*
 * Module data typed on its own ItemsBean; that subclass adds nothing to Item.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowPictureMixEntity extends ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> {

    public static class ItemsBean extends ModuleItemBaseData.Item {
    }
}
