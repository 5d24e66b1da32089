/*
 * Root of the bundled configuration, grouping base, other and layout settings; each group starts
 * as a new empty object, so a section missing from the input still reads as non-null.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The site's bundled configuration (assets/config.json).
 */
public class Config implements Serializable {
    public Base_setting base_setting = new Base_setting();
    public OtherSetting other_setting = new OtherSetting();
    private Layout_setting layout_setting = new Layout_setting();

    public OtherSetting getOther_setting() {
        return other_setting;
    }

    /**
     * Stores its argument as is, so unlike the base and layout setters a null passed here is kept.
     */
    public void setOther_setting(OtherSetting other_setting) {
        this.other_setting = other_setting;
    }

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        // A null argument becomes a fresh empty Base_setting, so nested reads through
        // getBase_setting need no null check.
        this.base_setting = base_setting == null ? new Base_setting() : base_setting;
    }

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting == null ? new Layout_setting() : layout_setting;
    }
}
