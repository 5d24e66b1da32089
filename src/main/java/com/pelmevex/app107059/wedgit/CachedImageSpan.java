/*
 * Draws an image inside text and keeps its drawable in a weak reference, so repeated draws reuse
 * it until it is garbage collected. draw gets the drawable through getCachedDrawable and shifts
 * the canvas so the image's bottom sits on the line bottom. It then raises the image by the font
 * descent for baseline alignment, or by the ascent for the center option.
 */
package com.pelmevex.app107059.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedImageSpan extends ImageSpan {

    public static final int ALIGN_CENTER = 2;

    public static final int ALIGN_TOP = 3;

    public WeakReference<Drawable> cachedDrawable;

    public CachedImageSpan(Drawable d) {
        super(d);
    }

    public CachedImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * Returns the held drawable if it is still reachable; otherwise it asks getDrawable again and
     * wraps the result in a new weak reference.
     */
    public final Drawable getCachedDrawable() {
        Drawable drawable = null;

        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }

        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }

        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // Saving here and restoring after drawing keeps the translate from shifting whatever is
        // drawn next on this canvas.
        canvas.save();
        // Starts from the offset that puts the drawable's bottom edge on the line bottom, e.g.
        // bottom 100 and bounds bottom 40 give 60.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ImageSpan.ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }else if(mVerticalAlignment == ALIGN_CENTER) {
            // Ascent is negative, so adding it lifts the image; with ascent -30 the offset 60
            // becomes 30.
            transY += paint.getFontMetricsInt().ascent;

        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
