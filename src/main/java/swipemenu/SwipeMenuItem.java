/*
 * Describes one button of a row's swipe menu through public fields. Each setter returns this so
 * calls chain; for example, new SwipeMenuItem(ctx).setText("Delete").setWidth(200) fills two
 * fields. Fields never set stay null or 0.
 */
package swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu.
 */
public class SwipeMenuItem {
    /**
     * The context is fixed at construction; every other field may change afterwards.
     */
    public final Context context;
    public Drawable background;
    public String text;
    public int textColor;
    public int textSize;
    public int width;
    public int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
