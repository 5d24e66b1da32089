package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A local image or video chosen for a post.
 */
public class FileEntity implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
