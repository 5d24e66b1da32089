/*
 * Groups global entrance icons and copywriting. copywriting starts as an empty Copywriting, while
 * global_icon stays null until set, so callers of getGlobal_icon must check for null before
 * reading chat settings.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The site's other settings.
 */
public class OtherSetting implements Serializable {
    private Global_icon global_icon;
    private Copywriting copywriting = new Copywriting();

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(Copywriting copywriting) {
        this.copywriting = copywriting;
    }
}
