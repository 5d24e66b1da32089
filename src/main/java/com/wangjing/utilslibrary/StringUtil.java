package com.wangjing.utilslibrary;

import android.text.TextUtils;

public class StringUtil {

    /** Null, "" or the literal "null" count as empty. */
    public static boolean isEmpty(String s) {
        // The text "null" counts as empty, so a value that came back as the word null never shows.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /** Password rule: 6 to 20 characters, letters and digits only. */
    public static boolean isValid(String password) {
        // matches() tests the whole string, so any other character, including a space, makes it
        // fail.
        return password != null && password.matches("[A-Za-z0-9]{6,20}");
    }

    /** 13812345678 -> 138****5678; shorter strings are returned as they are. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Keeps the first 3 and the last 4 characters: a 7-character "1234567" becomes
        // "123****4567".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
