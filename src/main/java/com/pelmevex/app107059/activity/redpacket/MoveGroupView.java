/*
 * A frame whose body view moves vertically between closedOffset and an open shift of 60% of the
 * frame's height. A vertical drag past a small threshold is taken from the children. The drag
 * moves the body, reports progress through onSlide and, on release, snaps to whichever end is
 * nearer by calling open or close. setup must be called first; until then touches pass through.
 */
package com.pelmevex.app107059.activity.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a body that slides down to open (showing what lies above it) and back up to close. A drag
 * reports how far open it is (0 open .. 1 closed); mode 2 starts open.
 */
public class MoveGroupView extends FrameLayout {

    public interface ViewStateListener {
        void onRestore();

        void onSlide(float f);

        void close();

        void open();
    }

    private View body;
    /**
     * The body's translationY when closed; the drag math assumes it does not exceed the open
     * shift.
     */
    private int closedOffset;
    private boolean isOpen;
    private float downY;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** body slides; closedOffset is its shift when closed; mode 2 starts open. */
    public void setup(View body, int mode, int closedOffset) {
        this.body = body;
        this.closedOffset = closedOffset;
        this.isOpen = mode == 2;
        // Before layout the height is 0, so a body that starts open sits at 0 until onSizeChanged
        // moves it.
        body.setTranslationY(isOpen ? openShift() : closedOffset);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void open() {
        isOpen = true;
        body.animate().translationY(openShift()).start();
        if (listener != null) {
            // Listener order on open: onSlide(0), then open. On close it is onSlide(1), onRestore,
            // then close.
            listener.onSlide(0F);
            listener.open();
        }
    }

    public void close() {
        isOpen = false;
        body.animate().translationY(closedOffset).start();
        if (listener != null) {
            listener.onSlide(1F);
            listener.onRestore();
            listener.close();
        }
    }

    /**
     * With height 1000 the open position is 600; before layout it is 0.
     */
    private float openShift() {
        return getHeight() > 0 ? getHeight() * 0.6F : 0F;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Needed because openShift depends on the height, which is unknown when setup runs.
        if (body != null && isOpen) {
            body.setTranslationY(openShift());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (body == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // The ACTION_DOWN here sets the downY that onTouchEvent measures from. Children keep taps
        // and small moves; only a vertical move over 24 px is taken.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (body == null) {
            return false;
        }
        // Kept at least 1 so the divisions below never divide by zero when both ends coincide.
        float range = Math.max(1F, openShift() - closedOffset);
        // Starts from the resting position the body had before the drag, plus the finger's
        // vertical travel.
        float y = (isOpen ? openShift() : closedOffset) + ev.getY() - downY;
        // Keeps the body between the closed and open positions however far the finger goes.
        y = Math.max(closedOffset, Math.min(openShift(), y));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                body.setTranslationY(y);
                if (listener != null) {
                    // Reports 1 at closed and 0 at open. With closedOffset 0 and height 1000
                    // (range 600), a 300 px drag down reports 0.5.
                    listener.onSlide(1F - (y - closedOffset) / range);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Exactly halfway counts as closed: 300/600 = 0.5 is not above 0.5, so the body
                // snaps shut.
                if ((y - closedOffset) / range > 0.5F) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return true;
        }
    }
}
