package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Chat settings of the site: whether greetings (say hi) are on.
 */
public class Chat implements Serializable {
    /**
     * Read as a flag; 0 when the key is absent from the file.
     */
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
