/*
 * Lays out collage pictures as ImageViews at boxes given in canvas units, scaling the whole canvas
 * to the width it is measured at. setImageListData adds one child per info in order, so child i
 * matches infos.get(i), which onMeasure and onLayout both rely on.
 */
package com.pelmevex.app107059.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmevex.app107059.newforum.entity.SingleImageInfo;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Shows a collage: each picture in its place of the layout, the canvas scaled to the view's width.
 */
public class PingTuWidget extends ViewGroup {
    private final List<SingleImageInfo> infos = new ArrayList<>();
    private int canvasWidth = 1;
    private int canvasHeight = 1;

    public PingTuWidget(Context context) {
        super(context);
    }

    public PingTuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageListData(List<SingleImageInfo> imageInfos, int width, int height) {
        infos.clear();
        infos.addAll(imageInfos);
        // At least 1 keeps the scale divisions from dividing by zero for an empty or zero-sized
        // layout.
        canvasWidth = Math.max(width, 1);
        canvasHeight = Math.max(height, 1);
        removeAllViews();
        for (SingleImageInfo info : infos) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.INSTANCE.loadImage(imageView, info.getPicPath());
            addView(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 on a 100-unit canvas gives scale 10.8, so a 50-unit cell measures
        // 540 pixels and a canvas height of 200 makes the view 2160 pixels tall.
        float scale = width / (float) canvasWidth;
        for (int i = 0; i < getChildCount(); i++) {
            SingleImageInfo info = infos.get(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec((int) (info.getWidth() * scale), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (info.getHeight() * scale), MeasureSpec.EXACTLY));
        }
        // The height spec is ignored; the height follows from the canvas proportions alone.
        setMeasuredDimension(width, (int) (canvasHeight * scale));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The scale is recomputed from the laid-out width, and each child is placed at its scaled
        // left and top with its measured size.
        float scale = (r - l) / (float) canvasWidth;
        for (int i = 0; i < getChildCount(); i++) {
            SingleImageInfo info = infos.get(i);
            int left = (int) (info.getLeft() * scale);
            int top = (int) (info.getTop() * scale);
            getChildAt(i).layout(left, top, left + getChildAt(i).getMeasuredWidth(), top + getChildAt(i).getMeasuredHeight());
        }
    }
}
