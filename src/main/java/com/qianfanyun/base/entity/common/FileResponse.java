package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * An uploaded file: its stored name and its picture size.
 */
public class FileResponse implements Serializable {
    public String name;
    public int w;
    public int h;
}
