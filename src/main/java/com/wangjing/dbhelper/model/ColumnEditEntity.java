package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A tab of a channel page: its id and name, and what it shows (a topic, a board, content or an app link).
 */
public class ColumnEditEntity implements Serializable {
    /**
     * Ids default to 0 and direct to null for a tab that lacks them.
     */
    private int id;
    private String name;
    private int topic_id;
    private int fid;
    private int target_id;
    private int content_type;
    private String direct;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getTopic_id() { return topic_id; }
    public void setTopic_id(int topic_id) { this.topic_id = topic_id; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public int getTarget_id() { return target_id; }
    public void setTarget_id(int target_id) { this.target_id = target_id; }
    public int getContent_type() { return content_type; }
    public void setContent_type(int content_type) { this.content_type = content_type; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
