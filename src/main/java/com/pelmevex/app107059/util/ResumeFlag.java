/*
 * Holds one static int shared across the process; it starts at 0.
 */
package com.pelmevex.app107059.util;

/**
 * 页面回到前台时清零的标记
 */
public class ResumeFlag {
    public static int value;
}
