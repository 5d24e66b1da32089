package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * An entrance of the skin configuration.
 */
public class Entrance implements Serializable {
}
