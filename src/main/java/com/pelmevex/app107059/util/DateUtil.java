/*
 * Date helpers, mostly for Unix timestamps in seconds held as strings or longs, formatted with
 * SimpleDateFormat in the default locale and time zone. The class also covers duration text, a
 * validity-window check and birthday conversions.
 */
package com.pelmevex.app107059.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 秒级时间戳按pattern格式化
     */
    public static String formatTimestamp(String seconds, String pattern) {
        // Seconds are multiplied by 1000 for Date. A non-numeric string throws
        // NumberFormatException, which is not caught here.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * 秒级时间戳格式化为yyyy-MM-dd
     */
    /** A length in milliseconds as mm:ss (hh:mm:ss from an hour on). */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Example: 3725000 ms is 3725 s, shown as 01:02:05, while 65000 ms gives 01:05.
        return seconds >= 3600
                ? String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate(String seconds) {
        return formatTimestamp(seconds, "yyyy-MM-dd");
    }

    public static String getNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 当前时间是否在[startAt, expireAt]内(秒级时间戳)，expireAt为0表示不过期
     */
    public static boolean isInValidPeriod(long startAt, long expireAt) {
        long now = System.currentTimeMillis() / 1000;
        // Both ends are inclusive. An expireAt of 0 leaves the window open-ended, so only startAt
        // is checked.
        return now >= startAt && (expireAt == 0 || now <= expireAt);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * yyyy/MM/dd (或yyyy-MM-dd) 转为秒级时间戳字符串，无法解析时为空
     */
    public static String getBirthdayValue(String birthday) {
        try {
            // Dashes become slashes so both forms parse, and the date is read as local midnight. A
            // null birthday's NullPointerException yields "" just like a parse failure.
            Date date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(birthday.replace("-", "/"));
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * 生日对应的星座
     */
    public static String getConstellation(String birthday) {
        try {
            String[] parts = birthday.replace("-", "/").split("/");
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim().split(" ")[0]);
            int[] startDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
            // A day before the month's start day falls in the previous sign. 1990-01-10 gives
            // index -1, which wraps through +12 to 11, 摩羯座, while 1990-03-25 gives index 2, 白羊座.
            int index = day < startDays[month - 1] ? month - 2 : month - 1;
            return names[(index + 12) % 12];
        } catch (Exception e) {
            return "";
        }
    }
}
