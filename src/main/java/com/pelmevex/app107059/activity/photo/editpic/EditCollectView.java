package com.pelmevex.app107059.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page of the picture editor that holds the picture being edited.
 */
public class EditCollectView extends android.widget.FrameLayout {

    public EditCollectView(Context context) {
        super(context);
    }

    /**
     * Both constructors only pass through; this is the one layout inflation uses.
     */
    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
