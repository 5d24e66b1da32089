package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A file as the rich editor inserts it: name (path or url), size, host, and a video's poster.
 */
public class FileResponse implements Serializable {
    public String name;
    public String host;
    public String poster;
    /**
     * w and h default to 0, so treat 0 as an unknown size.
     */
    public int w;
    public int h;
}
