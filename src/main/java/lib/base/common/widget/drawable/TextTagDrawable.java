/*
 * Draws a rounded box with one line of text in it, sized in density-independent units. The
 * constructor fixes a 10dp text size and 4dp padding on the shared Paint. getIntrinsicWidth and
 * getIntrinsicHeight build the box size from those values, so a host that bounds the drawable to
 * its intrinsic size gets padding around the text. draw reuses that one Paint for both passes,
 * switching style and color between the box and the text.
 */
package lib.base.common.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A small tag: text in textColor on a rounded box of tagColor (filled, or only its outline).
 */
public class TextTagDrawable extends Drawable {
    private final String text;
    private final int textColor;
    private final int tagColor;
    private final boolean filled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;

    public TextTagDrawable(Context context, String text, int textColor, int tagColor, boolean filled) {
        float density = context.getResources().getDisplayMetrics().density;
        this.text = text;
        this.textColor = textColor;
        this.tagColor = tagColor;
        this.filled = filled;
        // For example, at density 2 the padding is 8px and the corner radius is 4px.
        this.padding = 4 * density;
        paint.setTextSize(10 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        paint.setColor(tagColor);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRoundRect(box, padding / 2, padding / 2, paint);
        // Reset to FILL because an outline box left the Paint stroking, which would draw hollow
        // text.
        paint.setStyle(Paint.Style.FILL);
        // On an outline box the text takes tagColor, since the inside of the box is not painted.
        paint.setColor(filled ? textColor : tagColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent+descent drops the baseline below
        // centerY and the glyphs sit centred vertically.
        canvas.drawText(text, box.left + padding, box.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // For example, text measuring 30px with 8px padding gives 30 + 16 = 46.
        return (int) (paint.measureText(text) + 2 * padding);
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent + padding);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
