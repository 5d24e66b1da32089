package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A draft row read back by id; pid is its Pai publish record, null for forum drafts.
 */
public class MyDraftEntity implements Serializable {

    /**
     * Boxed ids: null means not set. pid stays null for forum drafts.
     */
    private Long id;
    private Long draftId;
    private Long pid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
