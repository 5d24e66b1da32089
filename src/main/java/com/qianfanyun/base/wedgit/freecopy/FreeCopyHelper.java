package com.qianfanyun.base.wedgit.freecopy;

import android.widget.PopupWindow;

/**
 * The copy popup over a chat text; the adapter closes all of them at once.
 */
public class FreeCopyHelper {
    private final PopupWindow popupWindow;

    public FreeCopyHelper(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Only closes the popup; showing it is left to whoever built the PopupWindow.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
