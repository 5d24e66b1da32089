// Stand-in for the qfim IM SDK's message parser (the IM SDK can't be had here).
package com.quadalio.qfim.core;

import com.alibaba.fastjson.JSONArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads what a text message refers to.
 */
public class MessageParser {

    private static final Pattern AT = Pattern.compile("@([^\\s@]+)");

    /**
     * The names mentioned as "@name" in a text, in order, e.g. "hi @Tom and @Ann" gives ["Tom","Ann"].
     */
    public static JSONArray parseAtInfo(String content) {
        JSONArray names = new JSONArray();
        if (content == null) {
            return names;
        }
        Matcher m = AT.matcher(content);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /**
     * The same list, under the name the message sync calls.
     */
    public static JSONArray getAtList(String content) {
        return parseAtInfo(content);
    }
}
