/*
 * Lets link spans in a TextView handle touches as usual, but turns any release that no link
 * consumes into a click on the parent view group. One shared instance is created on first use by
 * getInstance.
 */
package com.pelmevex.app107059.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {

    public static ClickableLinkMovementMethod instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ClickableLinkMovementMethod getInstance() {

        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }

        return instance;
    }

    // 未被链接处理的点击交给父布局
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        boolean handled = super.onTouchEvent(widget, buffer, event);

        // Only the release event triggers the parent click, so one gesture gives at most one
        // click.
        if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                return ((ViewGroup) parent).performClick();
            }
        }
        // Reached when a link handled the touch or the parent is not a ViewGroup; in the latter
        // case the result is false.
        return handled;
    }
}
