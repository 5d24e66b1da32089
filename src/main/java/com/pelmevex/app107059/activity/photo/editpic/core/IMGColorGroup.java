package com.pelmevex.app107059.activity.photo.editpic.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The pen colours: one radio button per colour, drawn in its text colour.
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the checked button (white when none is checked). */
    public int getCheckColor() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, which finds no view.
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        // The button's text colour is the pen colour, so each button shows its own colour.
        return checked == null ? 0xFFFFFFFF : checked.getCurrentTextColor();
    }
}
