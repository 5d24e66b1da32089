/*
 * Holds the settings of a reply box as public fields that callers read and write directly. The
 * anonymous-check result is the only private field and is reached through its getter and setter.
 */
package com.qianfanyun.base.wedgit.custom;

import com.pelmevex.app107059.entity.forum.CheckAnonymous;

/**
 * 回复框的配置：标题、占位文字、匿名与表情/@/附件开关、附件选项
 */
public class ReplyConfig {
    /** 2 anonymous allowed with its toggle, 1 allowed without it, 0 not allowed. */
    public int hideUser;
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
    public int position;
    /**
     * Null until setCheckAnonymous is called; nothing in this class fills it.
     */
    private CheckAnonymous checkAnonymous;

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }

    public CheckAnonymous getCheckAnonymous() {
        return checkAnonymous;
    }
}
