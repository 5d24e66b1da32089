/*
 * Adds no members: the base module data over plain Item entries.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowMasterEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
