/*
 * Records how far a reader scrolled in a thread, keyed by thread id and an int type, and hands the
 * three values to PreviewDao for storage.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

import dao.PreviewDao;

/**
 * Where the reader left a thread: its scroll offset.
 */
public class ForumViewStateEntity implements Serializable {

    private int tid;
    private int scrollY;
    private int type;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Stores this thread's scroll offset. */
    public void save() {
        // Passes the current field values, so tid, scrollY and type must all be set before
        // calling.
        PreviewDao.saveViewState(tid, scrollY, type);
    }
}
