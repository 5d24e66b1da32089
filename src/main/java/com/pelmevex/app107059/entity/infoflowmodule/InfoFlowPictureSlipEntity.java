/*
 * Module data with base Item entries; no fields beyond the inherited ones.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowPictureSlipEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
