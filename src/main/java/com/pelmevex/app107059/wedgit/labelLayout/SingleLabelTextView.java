/*
 * A TextView with the two standard constructors, so it can be made in code or from XML.
 */
package com.pelmevex.app107059.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One label of a label list.
 */
public class SingleLabelTextView extends android.widget.TextView {

    public SingleLabelTextView(Context context) {
        super(context);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
