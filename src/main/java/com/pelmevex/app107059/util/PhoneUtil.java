package com.pelmevex.app107059.util;

/**
 * Phone number rules by country code ("86" or "+86").
 */
public class PhoneUtil {
    public static final String DEFAULT_COUNTRY_CODE = "+86";
    public static final String DEFAULT_PREFIX = DEFAULT_COUNTRY_CODE;

    /** The longest number the code's country uses; 15 digits (E.164) elsewhere. */
    public static int getMaxLength(String countryCode) {
        switch (digits(countryCode)) {
            case "86":
                return 11;
            case "852":
            case "853":
                return 8;
            case "886":
                return 10;
            default:
                return 15;
        }
    }

    /** Digits only; in China 11 digits from 1, elsewhere 5 up to the country's length. */
    public static boolean isValidPhone(String countryCode, String phone) {
        if (phone == null || !phone.matches("[0-9]+")) {
            return false;
        }
        if ("86".equals(digits(countryCode))) {
            // China needs exactly 11 digits starting with 1, e.g. "13800000000"; the length rule
            // below is not used for it.
            return phone.matches("1[0-9]{10}");
        }
        // Elsewhere only the length is checked, e.g. code "852" accepts 5 to 8 digits.
        return phone.length() >= 5 && phone.length() <= getMaxLength(countryCode);
    }

    public static int getPhoneLength(String countryCode) {
        return getMaxLength(countryCode);
    }

    public static boolean isPhoneValid(String countryCode, String phone) {
        return isValidPhone(countryCode, phone);
    }

    private static String digits(String countryCode) {
        // Drops every '+' and trims, so "+86", "86" and " 86 " all become "86". A null code falls
        // to the default case.
        return countryCode == null ? "" : countryCode.replace("+", "").trim();
    }
}
