package com.pelmevex.app107059.entity.forum;

/** An image or video of a reply, by its local path (url) and its place in the content list. */
public class ForumQiNiuKeyEntity {
    /**
     * url is a local path, not a remote one. position is the index in the content list, so keep it
     * in step when items move.
     */
    private String url;
    private int type;
    private int width;
    private int height;
    private int position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
