/*
 * Works on text that marks mentions as [at=id]name[/at]. parseUserIds collects the numeric ids in
 * order, and formatTitle rewrites the markup as "@name" behind optional coloured tag labels for
 * list titles.
 */
package com.pelmevex.app107059.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从@人的内容里取出被@用户的id，格式为 [at=用户id]昵称[/at]
 */
public class AtParser {
    /**
     * Only the opening tag is matched, so an id is found even without a closing [/at]. For
     * "[at=12]Tom[/at] hi [at=7]Ann[/at]" the result is ["12", "7"], and duplicates are kept.
     */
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

    private static final Pattern AT_NAME = Pattern.compile("\\[at=\\d+\\](.*?)\\[/at\\]");

    /**
     * A list title: each [at=id]name[/at] shown as "@name", led (when showTags) by the thread's
     * tags in brackets, coloured.
     */
    public static CharSequence formatTitle(Context context, boolean showTags, TextView textView, String subject, List<String> tags) {
        SpannableStringBuilder title = new SpannableStringBuilder();
        if (showTags && tags != null) {
            for (String tag : tags) {
                int start = title.length();
                title.append("[").append(tag).append("]");
                title.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE8590C")), start, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.append(" ");
            }
        }
        title.append(subject == null ? "" : AT_NAME.matcher(subject).replaceAll("@$1"));
        return title;
    }
}
