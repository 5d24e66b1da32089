package com.pelmevex.app107059.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** 6 to 16 characters, no spaces. */
    public static boolean isValidPassword(String password) {
        // Length counts UTF-16 chars. Only the space character is rejected; tabs and other
        // whitespace pass.
        return password != null && password.length() >= 6 && password.length() <= 16 && !password.contains(" ");
    }

    /** Escapes '#' (井) in a url so it is not read as a fragment. */
    public static String relpaceJING(String url) {
        return url == null ? "" : url.replace("#", "%23");
    }
}
