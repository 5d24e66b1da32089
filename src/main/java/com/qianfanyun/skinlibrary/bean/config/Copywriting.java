package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The site's texts and agreement links.
 */
public class Copywriting implements Serializable {
    /** the link of the user service agreement */
    public String service_provision_content;

    /**
     * Null when the file has no such key.
     */
    public String getService_provision_content() {
        return service_provision_content;
    }
}
