package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Start-up data of the launcher.
 */
public class InitStartEntity implements Serializable {
}
