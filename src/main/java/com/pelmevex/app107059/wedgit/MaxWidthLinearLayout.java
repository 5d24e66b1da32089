/*
 * Caps the width at which this LinearLayout is measured. A maxWidth of 0, the default, leaves
 * measuring unchanged. Otherwise the width size is clamped to maxWidth in every measure mode,
 * keeping the mode, before normal measuring. The cap is set in pixels or as a fraction of the
 * screen width, which is read once in the constructor.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * 说明：最大宽度线性布局
 */

public class MaxWidthLinearLayout extends LinearLayout {

    public int maxWidth;

    /**
     * Captured once at construction, so setMaxWidthPercent always scales the width read then.
     */
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero means no cap, so the incoming spec passes through untouched.
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int specSize = View.MeasureSpec.getSize(widthMeasureSpec);

            if (specMode == View.MeasureSpec.EXACTLY) {
                if (specSize > maxWidth) {
                    specSize = maxWidth;
                }
            }

            if (specMode == View.MeasureSpec.UNSPECIFIED) {
                if (specSize > maxWidth) {
                    specSize = maxWidth;
                }
            }

            if (specMode == View.MeasureSpec.AT_MOST) {
                if (specSize > maxWidth) {
                    specSize = maxWidth;
                }
            }

            // Only the size changes: AT_MOST 1080 with a cap of 600 becomes AT_MOST 600, while
            // EXACTLY 500 stays EXACTLY 500.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(specSize, specMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * 设置屏幕的百分比
     */
    public void setMaxWidthPercent(float percent) {
        // Truncates toward zero, e.g. 0.8 of a 1080 px screen gives 864.
        this.maxWidth = (int) (percent * screenWidth);
    }
}
