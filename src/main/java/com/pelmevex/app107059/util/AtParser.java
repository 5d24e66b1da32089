package com.pelmevex.app107059.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从@人的内容里取出被@用户的id，格式为 [at=用户id]昵称[/at]
 */
public class AtParser {
    private static final Pattern AT = Pattern.compile("\\[at=(\\d+)\\]");

    public static List<String> parseUserIds(String atContent) {
        List<String> ids = new ArrayList<>();
        if (atContent == null) {
            return ids;
        }
        Matcher m = AT.matcher(atContent);
        while (m.find()) {
            ids.add(m.group(1));
        }
        return ids;
    }
}
