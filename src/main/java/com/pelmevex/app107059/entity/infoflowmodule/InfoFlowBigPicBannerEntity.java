/*
 * A module type with no fields of its own, whose items are the shared ModuleItemBaseData.Item.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowBigPicBannerEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
