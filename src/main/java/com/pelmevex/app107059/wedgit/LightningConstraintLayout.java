/*
 * A Runnable reposts itself every 16 ms and advances a clock that wraps at 1500 ms. Each redraw
 * paints a white gradient band over the children at a spot taken from that clock. Start and stop
 * both check the running flag, so repeated calls neither double the loop nor fail.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A bar with a light band sweeping across it from left to right, over and over while it runs.
 * With auto-run it starts when shown and stops when taken off the window.
 */
public class LightningConstraintLayout extends ConstraintLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final long FRAME = 16;
    private static final long SWEEP = 1500;
    private boolean autoRun;
    private boolean running;
    private long elapsed;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // The clock wraps rather than resets, e.g. 1488 + 16 gives 4.
            elapsed = (elapsed + FRAME) % SWEEP;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public LightningConstraintLayout(Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void startLightning() {
        if (!running) {
            running = true;
            elapsed = 0;
            // The first step runs one FRAME later, so the first band drawn is at elapsed 16.
            postDelayed(step, FRAME);
        }
    }

    public void stopLightning() {
        if (running) {
            running = false;
            removeCallbacks(step);
            // One redraw so the last band drawn disappears.
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoRun is read only at attach, so setting it while attached starts nothing until the
        // next attach.
        if (autoRun) {
            startLightning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLightning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!running || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The band's left edge moves from -band toward the full width over one sweep. For example,
        // width 900 gives a band of 300, and elapsed 750 puts left at -300 + 750 * 1200 / 1500 =
        // 300.
        float left = -band + elapsed * (getWidth() + band) / SWEEP;
        paint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), paint);
    }
}
