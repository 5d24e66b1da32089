package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Layer whose content fades under the title bar.
 */
public class AlphaMaskLayout extends android.widget.FrameLayout {

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Dims the content below, e.g. while a popup is open over it. */
    public void showMask() {
        // Alpha 0x66 gives about 40% black, drawn over every child.
        setForeground(new android.graphics.drawable.ColorDrawable(0x66000000));
    }

    public void hideMask() {
        // Null clears the foreground, so the children show undimmed.
        setForeground(null);
    }
}
