package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The floating entrance shown over a module's page.
 */
public class FloatEntrance implements Serializable {
}
