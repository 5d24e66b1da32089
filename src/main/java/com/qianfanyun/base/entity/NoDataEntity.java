package com.qianfanyun.base.entity;

import com.pelmevex.app107059.R;

import java.io.Serializable;

/**
 * An empty-page module: why there is nothing to show (type) and the text to show.
 */
public class NoDataEntity implements Serializable {
    /**
     * type is what callers pass to getImg.
     */
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The picture of an empty page of the given type. */
    public static int getImg(int type) {
        // The type argument is not read: every kind of empty page gets the same default icon.
        return R.mipmap.ic_default_icon;
    }
}
