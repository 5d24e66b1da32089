/*
 * Builds one TextView tab per pager page inside a horizontal LinearLayout and keeps the selected
 * index in step with the pager. updateTabs applies the selected state, bold and text size to every
 * tab. onDraw paints the indicator under the selected tab from the stored settings. Setters only
 * store values, so text settings take effect at the next setViewPager or page change, and
 * indicator settings at the next draw.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tabselect.OnTabSelectListener;

/**
 * Sliding tab strip above a ViewPager: one tab per page title and an indicator under the
 * selected tab (as wide as its title, half of it, or the whole tab).
 */
public class QFSlidingTabLayout extends android.widget.HorizontalScrollView {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LinearLayout tabs;
    private int selected;
    private boolean bold;
    private float textSize, unselectTextSize;// sp; 0 keeps the TextView's own size
    private int indicatorStyle;
    private float indicatorRadius;
    /**
     * Given in dp, like the indicator margins and radius, and converted to px at draw time.
     */
    private float indicatorHeight = 2;
    private boolean widthEqualTitle;
    private boolean widthHalfTitle;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private OnTabSelectListener listener;

    public QFSlidingTabLayout(Context context) {
        super(context);
        init();
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // ViewGroups skip onDraw unless this flag is cleared, and the indicator is painted there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorPaint.setColor(0xFF4B8DFF);
    }

    private float dp(float v) {
        // Converts dp to px; for example, 12 dp at density 3 gives 36 px.
        return v * getResources().getDisplayMetrics().density;
    }

    public void setTextBold(int bold) {
        // Only the value 1 turns bold on; any other value turns it off.
        this.bold = bold == 1;
    }

    /** Text size (sp) of the selected tab. */
    public void setTextsize(float size) {
        this.textSize = size;
    }

    /** Text size (sp) of the other tabs. */
    public void setTextUnselectSize(int size) {
        this.unselectTextSize = size;
    }

    public void setIndicatorStyle(int style) {
        this.indicatorStyle = style;
    }

    public void setIndicatorCornerRadius(int radius) {
        this.indicatorRadius = radius;
    }

    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
        this.widthEqualTitle = equal;
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
        this.widthHalfTitle = half;
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setViewPager(final ViewPager pager) {
        // Rebuilding drops the old tabs, but each call registers one more page-change listener on
        // the pager.
        removeAllViews();
        tabs = new LinearLayout(getContext());
        addView(tabs);
        PagerAdapter adapter = pager.getAdapter();
        selected = pager.getCurrentItem();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) dp(12), (int) dp(8), (int) dp(12), (int) dp(8));
            // Keeps the tab's original size in px, so a size setting of 0 can restore it later.
            tab.setTag(tab.getTextSize());
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabClick(page);
                    // This check runs before setCurrentItem, so it counts as a reselect only when
                    // the tapped tab was already current.
                    if (page == pager.getCurrentItem()) {
                        listener.onTabReselect(page);
                    }
                }
                // For a different page, the pager's page-change callback then updates the tabs and
                // reports unselect and select.
                pager.setCurrentItem(page);
            });
            tabs.addView(tab);
        }
        updateTabs();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = selected;
                selected = position;
                updateTabs();
                if (listener != null) {
                    listener.onTabUnselect(old);
                    listener.onTabSelect(position);
                }
            }
        });
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == selected);
            tab.setTypeface(null, bold && i == selected ? Typeface.BOLD : Typeface.NORMAL);
            float size = i == selected ? textSize : unselectTextSize;
            if (size > 0) {
                // The one-argument setTextSize takes sp. The restore path passes the unit
                // explicitly because the tag holds px.
                tab.setTextSize(size);
            } else {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tab.getTag());
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is nothing to draw before setViewPager, or when the selected index has no tab.
        if (tabs == null || selected >= tabs.getChildCount()) {
            return;
        }
        TextView tab = (TextView) tabs.getChildAt(selected);
        float width = tab.getWidth();
        if (widthEqualTitle || widthHalfTitle) {
            // The width comes from the title text instead of the tab. widthHalfTitle wins over
            // widthEqualTitle; for example, a 40 px title at half gives 20 px.
            width = tab.getPaint().measureText(String.valueOf(tab.getText())) * (widthHalfTitle ? 0.5F : 1F);
        }
        float center = tab.getLeft() + tab.getWidth() / 2F;
        float bottom = getHeight() - dp(marginBottom);
        // For a tab spanning 100 to 180 px with a 20 px width and zero margins, the indicator runs
        // from 130 to 150 px and ends at the view's bottom. The left and right margins narrow it
        // from each side.
        RectF rect = new RectF(center - width / 2 + dp(marginLeft), bottom - dp(indicatorHeight) - dp(marginTop),
                center + width / 2 - dp(marginRight), bottom);
        // Corners are rounded only for style 3; every other style draws a square-cornered
        // rectangle.
        float radius = indicatorStyle == 3 ? dp(indicatorRadius) : 0;
        canvas.drawRoundRect(rect, radius, radius, indicatorPaint);
    }
}
