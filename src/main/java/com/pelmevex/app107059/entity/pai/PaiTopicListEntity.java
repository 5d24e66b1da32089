/*
 * Wraps a result code and a list of InfoFlowTopicEntity items from the base library. The accessors
 * only store and return the values, with no logic.
 */
package com.pelmevex.app107059.entity.pai;

import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A list of pai topics (ranking or latest); ret 0 means success.
 */
public class PaiTopicListEntity implements Serializable {
    private int ret;
    /**
     * Nothing here ties data to ret, so a nonzero ret leaves the list as it was, and the list is
     * null until it is set.
     */
    private List<InfoFlowTopicEntity> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<InfoFlowTopicEntity> getData() {
        return data;
    }

    public void setData(List<InfoFlowTopicEntity> data) {
        this.data = data;
    }
}
