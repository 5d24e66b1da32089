/*
 * Serializable bean for one user-added picture expression, with a selected flag for list
 * selection; getPath never returns null.
 */
package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;

/**
 * One picture expression the user added to a category; path "add" marks the list's add tile.
 */
public class EveryBigSmileExpression implements Serializable {
    private String face_id;
    private String url;
    private String path;
    private boolean selected;

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        // Null becomes "", so callers can compare the path, for example with "add", without a null
        // check.
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
