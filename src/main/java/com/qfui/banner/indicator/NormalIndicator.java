/*
 * Draws count dots in a horizontal row, the dot at index current in opaque white and the others in
 * half-transparent white. setCount asks for a new measure and a redraw because the width depends
 * on count; setCurrent only redraws.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, the current page's dot filled.
 */
public class NormalIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public NormalIndicator(Context context) {
        super(context);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Each dot gets a 12dp slot and the view is 8dp tall. At density 2, 5 dots ask for 120 by
        // 16 px, which resolveSize cuts to what the parent allows.
        setMeasuredDimension(resolveSize((int) (count * 12 * d), widthMeasureSpec), resolveSize((int) (8 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            // Dot i sits in the middle of its slot: radius 3dp, at x = 6 + 12i dp and y = 4dp. At
            // density 2, dot 1 is at (36, 8) px with a 6 px radius.
            canvas.drawCircle((6 + 12 * i) * d, 4 * d, 3 * d, paint);
        }
    }
}
