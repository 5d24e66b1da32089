package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * WeChat mini-program parameters of a thread.
 */
public class WxParams implements Serializable {
}
