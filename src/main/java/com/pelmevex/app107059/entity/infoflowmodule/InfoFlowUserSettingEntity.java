/*
 * Module data over plain Items plus one extra public string, desc_direct, stored beside the
 * inherited direct field.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowUserSettingEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
    public String desc_direct;

    public String getDesc_direct() { return desc_direct; }
    public void setDesc_direct(String desc_direct) { this.desc_direct = desc_direct; }
}
