package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The site's login page settings.
 */
public class Login implements Serializable {
    /** "1": the plain pages without a background picture */
    public String style;

    /**
     * Compared as a string; null when the file leaves it out.
     */
    public String getStyle() {
        return style;
    }
}
