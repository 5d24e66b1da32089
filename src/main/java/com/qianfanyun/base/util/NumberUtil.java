package com.qianfanyun.base.util;

/**
 * Checks of typed numbers.
 */
public class NumberUtil {

    /** Only digits (an empty text counts as digits). */
    public static boolean isDigitsOnly(String text) {
        // The answer is whatever ValidatorUtil.isNumeric gives.
        return ValidatorUtil.isNumeric(text);
    }
}
