/*
 * Displays one picture fitted to the view and handles its gestures. loadImage fetches web
 * addresses as a file through Glide, or takes a local path or file uri. showFile then decodes the
 * bitmap, optionally resets the zoom and reports the file. Every touch goes to two detectors. The
 * scale detector zooms the whole view between 1x and 3x. The gesture detector sends confirmed taps
 * to the tap or outside-tap listener, depending on whether they land on the drawn picture, and
 * sends long presses to the long-click listener.
 */
package com.pelmevex.app107059.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import gesture.OnTapListener;
import gesture.OnOutsidePhotoTapListener;
import listener.OnFileReadyListener;

/**
 * Full-screen photo: loads a web image (through Glide's file cache) or a local file, zooms with two
 * fingers, and reports taps on and off the picture and long presses.
 */
public class PhotoImageView extends AppCompatImageView {
    /**
     * Upper bound of the zoom; the lower bound is 1, the unzoomed fitted picture.
     */
    private static final float MAX_SCALE = 3f;

    private OnTapListener onTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    private OnFileReadyListener onFileReadyListener;
    private ImageLongClickListener imageLongClickListener;
    /**
     * Current zoom factor, applied as the view's own X and Y scale; setZoom keeps it between 1 and
     * MAX_SCALE.
     */
    private float scale = 1f;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public interface ImageLongClickListener {
        void onImageLongClick();
    }

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector go on to deliver taps and long
                // presses for that gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the detector is sure no second tap follows, so a double tap
                // reports neither tap.
                if (isOnPhoto(e.getX(), e.getY())) {
                    if (onTapListener != null) {
                        onTapListener.onTap();
                    }
                } else if (outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoImageView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (imageLongClickListener != null) {
                    imageLongClickListener.onImageLongClick();
                }
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running zoom by this step's factor. For example, 2.5 × 1.5 = 3.75
                // is clamped to 3, and 1 × 0.8 stays at 1.
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    /**
     * A web address ("http...") is fetched to a file first; anything else is a local path or file:// uri.
     */
    public void loadImage(String source) {
        if (source == null) {
            return;
        }
        // The prefix test covers both http and https addresses; the downloaded file is then shown
        // with a fresh zoom, like a local one.
        if (source.startsWith("http")) {
            Glide.with(getContext()).downloadOnly().load(source).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    showFile(resource, true);
                }

                // Nothing to release here, because the view shows its own decoded bitmap rather
                // than a resource Glide hands over.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            showFile(new File(source.startsWith("file://") ? Uri.parse(source).getPath() : source), true);
        }
    }

    public void setImageUrl(String url) {
        loadImage(url);
    }

    /**
     * Shows a file already on disk; resetZoom false keeps the present zoom (a sharper copy of the same picture).
     */
    public void loadLocalImage(String path, boolean resetZoom) {
        showFile(new File(path), resetZoom);
    }

    private void showFile(File file, boolean resetZoom) {
        // Decoded at full size from disk. An unreadable or missing file gives null, and the call
        // ends without showing anything or telling the file listener.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        setImageBitmap(bitmap);
        if (resetZoom) {
            // Back to 1x so a new picture starts unzoomed; loadLocalImage with resetZoom false
            // skips this.
            setZoom(1f);
        }
        if (onFileReadyListener != null) {
            onFileReadyListener.onFileReady(file, file.getPath());
        }
    }

    private void setZoom(float value) {
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        setScaleX(scale);
        setScaleY(scale);
    }

    private boolean isOnPhoto(float x, float y) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        // Maps the picture's intrinsic rectangle through the fit-center matrix and shifts it by
        // the padding to find where it is drawn. For example, a 1000x500 picture in a 500x500 view
        // with no padding is drawn from 0,125 to 500,375, so a tap at y 50 counts as outside.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsidePhotoTapListener = listener;
    }

    public void setOnFileReadyListener(OnFileReadyListener onFileReadyListener) {
        this.onFileReadyListener = onFileReadyListener;
    }

    public void setOnImageLongClickListener(ImageLongClickListener imageLongClickListener) {
        this.imageLongClickListener = imageLongClickListener;
    }
}
