package com.qianfanyun.base.entity.chat;

/**
 * A text a service account pushes (showType 100).
 */
public class ServicePushTextEntity {
    /**
     * The whole pushed text; null until set.
     */
    private String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
