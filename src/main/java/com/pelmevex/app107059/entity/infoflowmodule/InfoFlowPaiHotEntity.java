/*
 * Module data over base Item entries, inheriting every field and accessor.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowPaiHotEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
