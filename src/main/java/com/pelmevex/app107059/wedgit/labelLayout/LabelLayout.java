/*
 * Places tag labels left to right and starts a new line when the next one would pass the width.
 * onMeasure and onLayout run the same wrap walk, so the measured height and the placed positions
 * agree; a change to one walk must be copied to the other.
 */
package com.pelmevex.app107059.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/**
 * Tags as labels, each in its own colour and background, wrapped onto as many lines as needed.
 */
public class LabelLayout extends ViewGroup {

    /**
     * Pixels, used between labels and between lines, and as label padding: 12 horizontally, 6
     * vertically.
     */
    private static final int GAP = 12;

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one label per tag; selectable makes them take taps (selected state toggles). */
    public void setLabels(List<TagsData> tags, boolean selectable) {
        // Each call rebuilds every label from scratch, so earlier selected states are lost.
        removeAllViews();
        for (TagsData tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setPadding(GAP, GAP / 2, GAP, GAP / 2);
            // Zero means unset and keeps the TextView default; non-zero values are used as
            // resource ids.
            if (tag.getTextColor() != 0) {
                label.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
            }
            if (tag.getBackground() != 0) {
                label.setBackgroundResource(tag.getBackground());
            }
            if (selectable) {
                label.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            }
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps a label wider than the line on a row of its own instead of wrapping
            // again and again. Example with width 300 and labels 200 and 150 wide: 0 + 200 fits, x
            // becomes 212, then 212 + 150 = 362 > 300, so the second label moves down by the
            // first's height plus 12.
            if (x + child.getMeasuredWidth() > width && x > 0) {
                x = 0;
                y += lineHeight + GAP;
                lineHeight = 0;
            }
            // The gap after a label counts toward the next wrap test but never widens the view.
            x += child.getMeasuredWidth() + GAP;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width is always the spec's size, even for wrap content; height is the bottom of the last
        // line, limited by the spec when it is at most or exact.
        setMeasuredDimension(width, resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view, so the walk starts at 0, 0 with width r - l;
        // padding is not applied.
        int width = r - l;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > width && x > 0) {
                x = 0;
                y += lineHeight + GAP;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + GAP;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
