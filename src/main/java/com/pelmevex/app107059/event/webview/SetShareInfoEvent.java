/*
 * Gathers one share request: callback name, title, content, image, link, direct, an int share
 * type, a WxParams object and a boolean flag. The fields are independent and none is checked here,
 * so a receiver must cope with any of the strings being null and with wxParams being absent.
 */
package com.pelmevex.app107059.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class SetShareInfoEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String callbackName;
    private String title;
    private String content;
    private String image;
    private String link;
    private String direct;
    /**
     * The share type is a plain int with no range check, and it reads 0 when unset.
     */
    private int shareType;
    private com.qianfanyun.base.entity.WxParams wxParams;
    /**
     * This flag defaults to false, so a sender that never calls setShareCallback gets the false
     * case.
     */
    private boolean shareCallback;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public com.qianfanyun.base.entity.WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(com.qianfanyun.base.entity.WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public boolean isShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(boolean shareCallback) {
        this.shareCallback = shareCallback;
    }
}
