package com.qianfanyun.base.util;

/**
 * Checks of typed input.
 */
public class ValidatorUtil {

    /** Only digits (an empty text counts as numeric). */
    public static boolean isNumeric(String text) {
        // matches needs the whole text to be ASCII 0-9, so full-width digits fail. A null text
        // throws.
        return text.matches("[0-9]*");
    }
}
