package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One module of the site's page layout, handed to the page that shows it.
 */
public class Module implements Serializable {
}
