/*
 * One stored picture path of a Pai draft; paiPublish holds the id of the draft it belongs to, so
 * many paths can point at one draft.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A picture path of a saved "Pai" draft.
 */
public class ImagePathEntity implements Serializable {
    /**
     * Boxed Long, so it reads null until an id is set.
     */
    private Long id;
    private Long paiPublish;
    private String path;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
