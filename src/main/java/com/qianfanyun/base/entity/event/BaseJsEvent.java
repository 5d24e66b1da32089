package com.qianfanyun.base.entity.event;

/** Base of the events the web page's JS bridge posts; the tag names the screen the page lives in. */
public class BaseJsEvent {
    /**
     * Null until setTag is called; events posted without it carry no tag.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
