package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One viewing of a thread, kept until it is uploaded: who, what, when (epoch seconds), how long.
 */
public class PreviewEntity implements Serializable {

    /**
     * Public fields, read and written directly without accessors.
     */
    public int uid;
    public int fid;
    public int source;
    public int source_id;
    public long timeline;
    public int duration;
}
