/*
 * Bundles an InitStartEntity with a list of ModuleItemEntity ads, so both can be passed around as
 * one object.
 */
package com.pelmevex.app107059.entity;

import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {
    private InitStartEntity initStartEntity;
    private List<ModuleItemEntity> adListEntity;

    /**
     * Takes the ad list first and the init entity second, the reverse of the field order; the two
     * parameter types differ, so a swapped call fails to compile.
     */
    public StartMultiEntity(List<ModuleItemEntity> adListEntity,InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
