/*
 * One browsing-history entry: the viewer's uid, an item id in side_id, its content text, reply and
 * like counts, an int type and a time. save inserts it through the ViewHistoryDao singleton.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * 一条浏览历史(帖子等)
 */
public class ViewHistoryItemEntity implements Serializable {
    private int uid;
    private int side_id;
    private String content;
    private int num_replay;
    private int type;
    private int num_like;
    /**
     * The one long field, so it can hold a full timestamp; this class does not fix its unit.
     */
    private long time;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Stores this entry. */
    public void save() {
        // Call after setting all fields; the DAO receives this object as it stands.
        database.ViewHistoryDao.getInstance().insert(this);
    }
}
