/*
 * Shows a message in this text view and hides it again three seconds later.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A warning line over a form: shows the message, then hides itself again.
 */
public class WarningView extends AppCompatTextView {
    private static final long SHOW_MILLIS = 3000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public WarningView(Context context) {
        super(context);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWarning(String message) {
        setText(message);
        setVisibility(VISIBLE);
        // Dropping the pending hide restarts the timer: a second warning at 2s stays until 5s
        // instead of vanishing at 3s.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
