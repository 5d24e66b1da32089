/*
 * Listens to the window's global layouts and compares the visible frame with the decor view's
 * height to decide whether the soft keyboard is up. The listener is called only when that state
 * flips. The constructor registers on the decor view's ViewTreeObserver, so release must be called
 * when the screen goes away.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出和收起：窗口可见区域比根布局矮了四分之一以上即认为键盘已弹出
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View root;
    private KeyboardListener listener;
    /**
     * This is the last reported state. It starts false, so a keyboard that is already open at the
     * first layout is reported as shown.
     */
    private boolean shown;

    /** Each screen overrides the form it uses: with the keyboard height or without. */
    public interface KeyboardListener {
        default void onKeyboardShown(int keyHeight) {
            onKeyboardShown();
        }

        default void onKeyboardShown() {
        }

        default void onKeyboardClosed() {
            onKeyboardHidden();
        }

        default void onKeyboardHidden() {
        }
    }

    public KeyboardHelper(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardHelper with(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void setListener(KeyboardListener listener) {
        setKeyboardListener(listener);
    }

    public void release() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int keyHeight = root.getHeight() - visible.bottom;
        // Example: a 2000px root with the visible bottom at 1200 gives keyHeight 800, which is
        // above 500, so the keyboard counts as shown. Small insets stay under the quarter.
        boolean nowShown = keyHeight > root.getHeight() / 4;
        if (nowShown != shown && listener != null) {
            if (nowShown) {
                listener.onKeyboardShown(keyHeight);
            } else {
                listener.onKeyboardClosed();
            }
        }
        shown = nowShown;
    }
}
