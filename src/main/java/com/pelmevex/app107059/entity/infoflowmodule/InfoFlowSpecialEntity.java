package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/** A special topic: its items are whole modules. */
public class InfoFlowSpecialEntity extends ModuleItemBaseData<ModuleItemEntity> {
}
