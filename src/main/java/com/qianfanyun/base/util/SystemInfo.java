/*
 * Holds the fixed client source text; getSource returns it unchanged.
 */
package com.qianfanyun.base.util;

/**
 * 请求来源：网页带给服务器的客户端来源
 */
public class SystemInfo {
    public static final String SOURCE = "android";

    public static String getSource() {
        return SOURCE;
    }
}
