package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A picture of a saved draft (pid: the draft).
 */
public class ImageEntity implements Serializable {
    /**
     * Boxed Long, so both ids are null until set.
     */
    private Long id;
    private Long pid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
