package com.pelmevex.app107059.wedgit.Button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button whose look follows its enabled and pressed states.
 */
public class VariableStateButton extends AppCompatButton {

    public VariableStateButton(Context context) {
        super(context);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A rounded background of color. */
    public void setBgColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Four dp: at density 3 the radius is 12 px.
        drawable.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        // Replaces any earlier background, including one set in XML.
        setBackground(drawable);
    }
}
