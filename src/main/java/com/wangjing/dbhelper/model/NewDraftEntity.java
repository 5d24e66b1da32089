/*
 * A saved forum draft's row: an id, an int type and state, and the draft's content kept as one
 * JSON string.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A saved forum draft.
 */
public class NewDraftEntity implements Serializable {

    /**
     * Boxed Long, so it reads null until an id is set.
     */
    private Long draftId;
    private int type;
    /**
     * The draft content as a JSON string; this class stores it without parsing it.
     */
    private String publishJson;
    private int state;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
