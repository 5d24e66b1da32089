package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Floating button of a channel page.
 */
public class FloatBtnEntity implements Serializable {
}
