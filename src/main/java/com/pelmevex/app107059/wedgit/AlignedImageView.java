/*
 * Scales the drawable so that it covers the whole view, like a center crop, and anchors it at the
 * top edge or the bottom edge. The alignment is computed again whenever the image, the alignment
 * or the view size changes. Nothing is done unless the scale type is MATRIX.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * With the MATRIX scale type, scales the picture to fill the view and keeps the chosen edge
 * (top or bottom) in sight.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {TOP, BOTTOM}

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new alignment takes effect at once and does not wait for a layout pass.
     */
    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        align();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        align();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        align();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        align();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout the width is 0 and align returns early; this call applies the
        // matrix once the size is known.
        align();
    }

    private void align() {
        Drawable drawable = getDrawable();
        // Another scale type, no drawable, zero width or a drawable without an intrinsic size
        // leaves the image as ImageView draws it.
        if (getScaleType() != ScaleType.MATRIX || drawable == null || getWidth() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio is used so that the image covers both sides. For example, a 1080x600
        // view with a 540x600 image gives max(2.0, 1.0) = 2.0, so the image becomes 1080x1200.
        float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            // In that example, BOTTOM shifts the image by 600 - 1200 = -600 so its bottom edge
            // meets the view's bottom edge. TOP adds no shift, and extra width always overflows to
            // the right.
            matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        }
        setImageMatrix(matrix);
    }
}
