package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The site's bundled configuration (assets/skin_config.json).
 */
public class SkinConfig implements Serializable {
    private OtherSetting other_setting;

    public OtherSetting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(OtherSetting other_setting) {
        this.other_setting = other_setting;
    }
}
