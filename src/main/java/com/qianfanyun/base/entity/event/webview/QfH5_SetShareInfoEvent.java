/*
 * Gathers the share details a page sets: title, description, image, url, app link and an int share
 * type. It also holds a callback name and a fromNewJS flag, while the tag comes from the base
 * class.
 */
package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_SetShareInfoEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Every String field stays null until set, and none is checked or trimmed by its setter.
     */
    private String functionName;
    private String title;
    private String description;
    private String image;
    private String url;
    private String shareAppLink;
    /**
     * shareType reads 0 until set.
     */
    private int shareType;
    /**
     * fromNewJS reads false unless a sender sets it, so an event built without calling
     * setFromNewJS reports false.
     */
    private boolean fromNewJS;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public void setFromNewJS(boolean fromNewJS) {
        this.fromNewJS = fromNewJS;
    }
}
