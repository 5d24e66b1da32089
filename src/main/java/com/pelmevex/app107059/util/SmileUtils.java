package com.pelmevex.app107059.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Chat text as spans; the emoji art is not in this build, so the text stays as written.
 */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        // A null text gives an empty builder; each call returns a new, editable builder.
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    /** linkColor: the colour the caller's link spans use in textView */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView textView, int linkColor) {
        // textView and linkColor are not read.
        return getSmiledText(context, text);
    }
}
