package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * On/off switch of the settings pages.
 */
public class ToggleButton extends android.widget.CompoundButton {

    /** Told each time the switch is turned on or off. */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state; a listener set later is not told of it. */
    public void setToggle(boolean on) {
        setChecked(on);
    }

    /**
     * Like setToggle, this tells the listener only if the state actually changes.
     */
    public void toggleOn() {
        setChecked(true);
    }

    public void toggleOff() {
        setChecked(false);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        // Replaces any earlier checked-change listener. It fires only when the checked state
        // changes, from code or a tap.
        setOnCheckedChangeListener((button, checked) -> listener.onToggle(checked));
    }
}
