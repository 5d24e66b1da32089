package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The site's base settings in its bundled configuration.
 */
public class Base_setting implements Serializable {
    /** the logo image under the splash ad; empty: no logo row */
    public String app_start_ad_logo_bottom;

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    /** the login pages' settings; null: the default pages */
    public Login login;

    /**
     * Null when the file has no login section; Config creates no default for it.
     */
    public Login getLogin() {
        return login;
    }
}
