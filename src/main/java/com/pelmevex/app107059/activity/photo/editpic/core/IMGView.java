/*
 * Edits one bitmap in place. Finger paths are drawn in view coordinates and kept as doodle and
 * mosaic stroke lists. onDraw fits the image to the view and records the view-to-image matrix,
 * which saveBitmap uses to bake the strokes in at full size. Clip and rotate both start from
 * saveBitmap, then replace the image and drop every stroke. Each change to the stroke lists
 * reports to the listener whether either list can still be taken back.
 */
package com.pelmevex.app107059.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture editor: doodle and mosaic strokes drawn with the finger (each can be taken back),
 * a clip to the dragged rectangle, a quarter-turn rotation, and the result as a bitmap.
 */
public class IMGView extends View {

    /**
     * path is in view coordinates; paint is fixed when the stroke starts, so a later colour or
     * style change leaves it alone.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Kept untouched so resetToOriginal can drop every clip, rotation and stroke.
     */
    private Bitmap original;
    /**
     * The current base picture; doneClip and rotate replace it with a new bitmap.
     */
    private Bitmap image;
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    /**
     * Kept apart from doodles so each kind can be taken back on its own, newest first.
     */
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    private Stroke current;
    private RectF clipRect;
    private float downX;
    private float downY;
    private DoodleListeners.DoodleMaskListener listener;
    /**
     * Set on each onDraw; toImage is its inverse, which maps view coordinates back to image
     * pixels.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a new edit: the base and the original become the same bitmap, and all strokes are
     * dropped.
     */
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        image = bitmap;
        doodles.clear();
        mosaics.clear();
        notifyListener();
        invalidate();
    }

    public void setDoodleMaskListener(DoodleListeners.DoodleMaskListener listener) {
        this.listener = listener;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    /**
     * A mode change drops any dragged but unapplied clip rectangle.
     */
    public void setMode(IMGMode mode) {
        this.mode = mode;
        clipRect = null;
        invalidate();
    }

    /**
     * The style is stored before setMode so that strokes begun after the switch use it.
     */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        this.mosaicStyle = style;
        setMode(mode);
    }

    /**
     * Takes back only the newest doodle; an empty list does nothing and notifies no one.
     */
    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            notifyListener();
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyListener();
            invalidate();
        }
    }

    public void cancelClip() {
        clipRect = null;
        invalidate();
    }

    /** Keeps only the dragged rectangle of the edited picture. */
    public void doneClip() {
        // Nothing to do without a dragged rectangle.
        if (clipRect == null || image == null) {
            return;
        }
        RectF r = new RectF(clipRect);
        // Turns the on-screen rectangle into image pixels. With scale 0.5 and no offset, view rect
        // (10,20,110,220) becomes (20,40,220,440).
        toImage.mapRect(r);
        // Clamped to the image, so a drag past the picture's edge keeps only the part that
        // overlaps it.
        Rect bounds = new Rect(Math.max(0, (int) r.left), Math.max(0, (int) r.top),
                Math.min(image.getWidth(), (int) r.right), Math.min(image.getHeight(), (int) r.bottom));
        clipRect = null;
        // A drag that lies wholly outside the picture clamps to an empty rectangle and only clears
        // the frame.
        if (bounds.width() > 0 && bounds.height() > 0) {
            Bitmap edited = saveBitmap();
            setEdited(Bitmap.createBitmap(edited, bounds.left, bounds.top, bounds.width(), bounds.height()));
        }
    }

    public void resetToOriginal() {
        setImageBitmap(original);
    }

    /** Turns the edited picture a quarter clockwise. */
    public void rotate() {
        if (image == null) {
            return;
        }
        // postRotate(90) with filtering swaps width and height, so a 400x300 picture becomes
        // 300x400.
        Matrix m = new Matrix();
        m.postRotate(90);
        // The strokes are baked in first because setEdited drops them.
        Bitmap edited = saveBitmap();
        setEdited(Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), m, true));
    }

    /** The picture with its strokes, at the picture's own size. */
    public Bitmap saveBitmap() {
        // Always image-sized; needs a non-null image.
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(image, 0, 0, null);
        // Strokes were recorded in view coordinates, so mapping them through toImage lines them up
        // with the full-size pixels.
        canvas.concat(toImage);
        drawStrokes(canvas);
        return out;
    }

    /**
     * After a clip or rotation the old strokes no longer line up, so they are dropped; the
     * listener then reports that nothing can be taken back.
     */
    private void setEdited(Bitmap bitmap) {
        image = bitmap;
        doodles.clear();
        mosaics.clear();
        notifyListener();
        requestLayout();
        invalidate();
    }

    /**
     * onMaskBackChanged reports the mosaic list and onCancelChanged the doodle list.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onMaskBackChanged(!mosaics.isEmpty());
            listener.onCancelChanged(!doodles.isEmpty());
        }
    }

    /**
     * Mosaics are drawn first, so doodles always show on top of them.
     */
    private void drawStrokes(Canvas canvas) {
        for (Stroke s : mosaics) {
            canvas.drawPath(s.path, s.paint);
        }
        for (Stroke s : doodles) {
            canvas.drawPath(s.path, s.paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        // Fits the whole picture and keeps its aspect. A 1080x1920 view with a 2000x1000 image
        // gives scale min(0.54, 1.92) = 0.54, so the image is drawn 1080x540.
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        toView.setScale(scale, scale);
        // Centres the picture; in that example the y offset is (1920 - 540) / 2 = 690.
        toView.postTranslate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
        toView.invert(toImage);
        canvas.drawBitmap(image, toView, null);
        drawStrokes(canvas);
        if (clipRect != null) {
            Paint frame = new Paint();
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(Color.WHITE);
            frame.setStrokeWidth(3);
            canvas.drawRect(clipRect, frame);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In NONE the view does not take the touch, so the touch stays with the default View
        // handling.
        if (mode == IMGMode.NONE) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // The stroke joins its list at touch-down, so it is drawn as it grows; in CLIP
                // only the start point is kept.
                if (mode == IMGMode.DOODLE || mode == IMGMode.MOSAIC) {
                    current = new Stroke(mode == IMGMode.DOODLE ? pen(penColor, 8) : mosaicPen());
                    current.path.moveTo(x, y);
                    (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    // Normalised so any drag direction works: a down at (100,200) and a move to
                    // (40,260) give (40,200,100,260).
                    clipRect = new RectF(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y));
                } else if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The listener is told only when the finger lifts, not on every move.
                current = null;
                notifyListener();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private Paint pen(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    /** Mosaic strokes: wide and square-ended (grey squares), or soft and translucent (blur). */
    private Paint mosaicPen() {
        Paint paint = pen(mosaicStyle == MskStyleMode.BLUR ? 0xB0C0C0C0 : 0xFF808080, 48);
        // Only the square style changes the cap and join; BLUR keeps the round ends from pen.
        if (mosaicStyle == MskStyleMode.COMMONMSK) {
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeJoin(Paint.Join.MITER);
        }
        return paint;
    }
}
