/*
 * Draws a light gray full ring and, over it, a red arc from the top clockwise for progress 0..100.
 * setProgress clamps the value and asks for a redraw.
 */
package com.pelmevex.app107059.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 浏览任务的进度圈(0-100)
 */
public class CircleTaskProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 6 raw pixels, not scaled by screen density.
        paint.setStrokeWidth(6f);
    }

    public void setProgress(int progress) {
        // Clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the whole stroke width, so the centred stroke sits half a stroke inside the
        // edge.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // One paint draws both arcs, so its color is set before each one.
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFF5A5F);
        // 3.6 degrees per percent: 50 sweeps 180, from the top round to the bottom.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
