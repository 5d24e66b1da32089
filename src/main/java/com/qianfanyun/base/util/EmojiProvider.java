/*
 * Holds one static Delegate set by the app and forwards emoji lookups to it; only getMapAll is
 * exposed here.
 */
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 基础模块使用的表情数据，由应用设置实现
 */
public class EmojiProvider {
    private static Delegate delegate;

    public interface Delegate {
        List<Emojicon> getAllByType(int type);

        Emojicon getEmojiFromName(String key);

        Map<String, Integer> getMapAll();

        String getLocalSmilePath(String name);
    }

    public static void setDelegate(Delegate emojiDelegate) {
        delegate = emojiDelegate;
    }

    public static Map<String, Integer> getMapAll() {
        // Before setDelegate is called, or after it is given null, callers get an empty immutable
        // map.
        return delegate != null ? delegate.getMapAll() : Collections.<String, Integer>emptyMap();
    }
}
