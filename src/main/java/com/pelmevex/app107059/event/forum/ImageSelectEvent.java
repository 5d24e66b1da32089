package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ImageSelectEvent {
    /**
     * position, width and height are ints; all read 0 until set, so a zero size can mean unset.
     */
    private int position;
    private int width;
    private int height;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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
}
