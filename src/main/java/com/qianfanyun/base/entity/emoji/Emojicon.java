/*
 * Describes one emoji. The constructor fixes all four values and only getters follow, so an
 * instance never changes after it is built.
 */
package com.qianfanyun.base.entity.emoji;

/**
 * One emoji: its drawable, numeric value, code string ("[s:3866]") and asset path.
 */
public class Emojicon {
    private int resId;
    private int value;
    private String emojiStr;
    private String path;

    /**
     * Stores the arguments unchecked: a null emojiStr or path stays null.
     */
    public Emojicon(int resId, int value, String emojiStr, String path) {
        this.resId = resId;
        this.value = value;
        this.emojiStr = emojiStr;
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public int getValue() {
        return value;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public String getPath() {
        return path;
    }
}
