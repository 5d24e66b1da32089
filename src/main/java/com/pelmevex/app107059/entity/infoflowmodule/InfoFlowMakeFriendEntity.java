/*
 * Module data typed on the base Item; declares nothing of its own.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowMakeFriendEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
