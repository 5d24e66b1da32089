/*
 * A RelativeLayout that feeds its touches to a GestureDetector and reports a double tap to one
 * listener, passing itself as the view.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar that reacts to a double tap.
 */
public class DoubleTapRelativeLayout extends android.widget.RelativeLayout {

    public DoubleTapRelativeLayout(Context context) {
        super(context);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The initializer runs after the super constructor, so getContext() already returns the
     * context here.
     */
    private final android.view.GestureDetector detector = new android.view.GestureDetector(getContext(),
            new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(android.view.MotionEvent e) {
                    // Claiming the down event makes the detector see the rest of the gesture, so
                    // the second tap can be recognised.
                    return true;
                }

                @Override
                public boolean onDoubleTap(android.view.MotionEvent e) {
                    if (onDoubleTapListener != null) {
                        onDoubleTapListener.onDoubleTap(DoubleTapRelativeLayout.this);
                    }
                    return true;
                }
            });
    private OnDoubleTapListener onDoubleTapListener;

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.onDoubleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // When the detector consumes the event, the layout's own click handling is skipped.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(android.view.View v);
    }
}
