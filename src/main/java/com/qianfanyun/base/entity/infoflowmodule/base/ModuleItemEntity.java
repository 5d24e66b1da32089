package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One module of an info-flow page.
 */
public class ModuleItemEntity implements Serializable {
    /** Module kind, e.g. 101 carousel, 211 masters. */
    public int type;
    /** Divider style under the module. */
    public int line;
    /** The module's own JSON (a fastjson JSONObject once parsed). */
    public Object data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getLine() { return line; }
    public void setLine(int line) { this.line = line; }
    /**
     * Returns data untyped; callers cast it to its parsed form, e.g. JSONObject, before reading.
     */
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
