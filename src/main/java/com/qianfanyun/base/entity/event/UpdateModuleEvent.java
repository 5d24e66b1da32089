/*
 * Wraps one module item for delivery. The reference is fixed at construction, and it can be null
 * because the constructor does not check it.
 */
package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * 服务器推送的模块更新
 */
public class UpdateModuleEvent {
    private final ModuleItemEntity entity;

    public UpdateModuleEvent(ModuleItemEntity entity) {
        this.entity = entity;
    }

    public ModuleItemEntity getEntity() {
        return entity;
    }
}
