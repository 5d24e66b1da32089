/*
 * Pairs an Entrance object with a cancel flag that stays false until setCancel changes it.
 */
package com.pelmevex.app107059.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

public class EntranceEntity {


    private boolean isCancel = false;

    private Entrance entrance;

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }
}
