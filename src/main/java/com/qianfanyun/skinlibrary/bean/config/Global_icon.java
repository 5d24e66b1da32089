/*
 * Wraps the chat settings; chat has no default, so getChat returns null until it is set.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The site's global entrances.
 */
public class Global_icon implements Serializable {
    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
