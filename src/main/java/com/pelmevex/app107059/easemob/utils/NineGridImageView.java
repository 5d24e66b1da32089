/*
 * ViewGroup that shows up to nine Fresco SimpleDraweeViews in a square-cell grid. setImagesData
 * caps the list at nine, works out rows and columns, adds or removes children to match the count,
 * stores the URLs and requests layout. onMeasure takes the size from the measure spec, falling
 * back to 200-pixel defaults. onLayout then loads each URL into child i and places it with a
 * pattern chosen by the image count. Created views are kept in the imageViews pool and reused, so
 * child i is always imageViews.get(i).
 */
package com.pelmevex.app107059.easemob.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.util.ImageLoader2;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView extends ViewGroup {
    private int rowCount;
    private int columnCount;
    private int gridSpacing; // 图片之间的间隔
    /**
     * Longer lists are cut to this length, which keeps the count inside the 1 to 9 cases that
     * onLayout handles.
     */
    private int maxImageCount = 9;
    /**
     * Pixel sizes used when the parent does not give an exact size.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 200;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Pool of every view ever created. It never shrinks, so a view removed as a child can come
     * back later without being rebuilt.
     */
    private List<SimpleDraweeView> imageViews = new ArrayList<>();
    /**
     * Stays null until the first non-empty call to setImagesData, and onLayout does nothing while
     * it is null. Elements are read as Strings.
     */
    private List<String> imageUrls;

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        // Reads the first attribute of the styleable as spacing, defaulting to 8 px when the
        // attribute is absent.
        gridSpacing = (int) a.getDimension(0, 8);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super is overwritten by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width and height are resolved separately. For example, AT_MOST 150 gives min(200, 150) =
        // 150, and UNSPECIFIED gives 200.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(defaultWidth, widthSize);
        } else {
            measuredWidth = defaultWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(defaultHeight, heightSize);
        } else {
            measuredHeight = defaultHeight;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout can run before any data has been set.
        if (imageUrls == null) {
            return;
        }
        int childrenCount = imageUrls.size();
        for (int i = 0; i < childrenCount; i++) {
            SimpleDraweeView childrenView = (SimpleDraweeView) getChildAt(i);
            // The image is requested again on every layout pass, not only when the data changes.
            ImageLoader2.loadImage(childrenView, Uri.parse(imageUrls.get(i)),50);
            //计算每个图片的宽和高
            int singleWidth = (measuredWidth - gridSpacing * (columnCount + 1)) / columnCount;
            int singleHeight = singleWidth;
            //计算图片位置
            int rowNum = i / columnCount;
            int columnNum = i % columnCount;
            //不同图片数量下居中排列所用的位置参数
            int doubleBelow = (measuredHeight + gridSpacing) / 2;
            int doubleAbove = (measuredHeight - gridSpacing) / 2;
            int doubleLeft = (measuredWidth - gridSpacing) / 2;
            int doubleRight = (measuredWidth + gridSpacing) / 2;
            // Half of the space left after one cell's height. Case 2 uses it to centre the row
            // vertically, and cases 3 and 7 use it as the x position of the lone top cell.
            int tripletBelow = (measuredHeight - singleHeight) / 2;

            // Plain grid position. For example, i = 4 with 3 columns is column 1, row 1, so left =
            // 8*2 + 89 = 105 and top = 105.
            int left = gridSpacing * (columnNum + 1) + singleWidth * columnNum;
            int top = gridSpacing * (rowNum + 1) + singleHeight * rowNum;
            int right = left + singleWidth;
            int bottom = top + singleHeight;

            // The count is always between 1 and 9 here, because empty lists return early in
            // setImagesData and longer lists are capped.
            switch (childrenCount) {
                case 1:
                    // A single column, so the cell spans the width minus two spacings and sits at
                    // the top-left inset.
                    childrenView.layout(gridSpacing, gridSpacing, gridSpacing + singleWidth, gridSpacing + singleHeight);
                    break;
                case 2:
                    // One row of two, vertically centred.
                    childrenView.layout(left, tripletBelow, right, tripletBelow + singleHeight);
                    break;
                case 3:
                    // Counts up to 4 use 2 columns, so for three images the first cell sits alone
                    // on the top row and cells 1 and 2 sit side by side on the row starting at
                    // doubleBelow.
                    if (i == 0) {
                        childrenView.layout(tripletBelow, top, tripletBelow + singleWidth, bottom);
                    } else {
                        childrenView.layout(gridSpacing * i + singleWidth * (i - 1), doubleBelow, gridSpacing * i + singleWidth * i, doubleBelow + singleHeight);
                    }
                    break;
                case 4:
                    childrenView.layout(left, top, right, bottom);
                    break;
                case 5:
                    if (i == 0) {
                        // Five images use 3 columns. Cells 0 and 1 flank the vertical centre line
                        // with their bottom edge at doubleLeft, and cells 2 to 4 fill the row
                        // starting at doubleBelow from the left.
                        childrenView.layout(doubleLeft - singleWidth, doubleLeft - singleWidth, doubleLeft, doubleLeft);
                    } else if (i == 1) {
                        childrenView.layout(doubleRight, doubleLeft - singleHeight, doubleRight + singleWidth, doubleLeft);
                    } else {
                        childrenView.layout(gridSpacing * (i - 1) + singleWidth * (i - 2), doubleBelow, gridSpacing * (i - 1) + singleWidth * (i - 1), doubleBelow + singleHeight);
                    }
                    break;
                case 6:
                    if (i < 3) {
                        // Two rows of three: the upper row ends at doubleAbove and the lower row
                        // starts at doubleBelow, so about one spacing separates them around the
                        // middle.
                        childrenView.layout(gridSpacing * (i + 1) + singleWidth * i, doubleAbove - singleHeight, gridSpacing * (i + 1) + singleWidth * (i + 1), doubleAbove);
                    } else {
                        childrenView.layout(gridSpacing * (i - 2) + singleWidth * (i - 3), doubleBelow, gridSpacing * (i - 2) + singleWidth * (i - 2), doubleBelow + singleHeight);
                    }
                    break;
                case 7:
                    if (i == 0) {
                        // Arranged 1 + 3 + 3. The middle row's top is at 2*spacing + cell, and the
                        // bottom row's bottom sits one spacing above the bottom edge.
                        childrenView.layout(tripletBelow, gridSpacing, tripletBelow + singleWidth, gridSpacing + singleHeight);
                    } else if (i < 4) {
                        childrenView.layout(gridSpacing * i + singleWidth * (i - 1), 2 * gridSpacing + singleHeight, gridSpacing * i + singleWidth * i, 2 * gridSpacing + singleHeight * 2);
                    } else {
                        childrenView.layout(gridSpacing * (i - 3) + singleWidth * (i - 4), measuredHeight - gridSpacing - singleHeight, gridSpacing * (i - 3) + singleWidth * (i - 3), measuredHeight - gridSpacing);
                    }
                    break;
                case 8:
                    if (i == 0) {
                        // Arranged 2 + 3 + 3. Like case 5, the first two cells flank the vertical
                        // centre line, then come two full rows, as in case 7.
                        childrenView.layout(doubleLeft - singleWidth, gridSpacing, doubleLeft, gridSpacing + singleHeight);
                    } else if (i == 1) {
                        childrenView.layout(doubleRight, gridSpacing, doubleRight + singleWidth, gridSpacing + singleHeight);
                    } else if (i < 5) {
                        childrenView.layout(gridSpacing * (i - 1) + singleWidth * (i - 2), 2 * gridSpacing + singleHeight, gridSpacing * (i - 1) + singleWidth * (i - 1), 2 * gridSpacing + singleHeight * 2);
                    } else {
                        childrenView.layout(gridSpacing * (i - 4) + singleWidth * (i - 5), measuredHeight - gridSpacing - singleHeight, gridSpacing * (i - 4) + singleWidth * (i - 4), measuredHeight - gridSpacing);
                    }
                    break;
                case 9:
                    // Full 3 by 3 grid using the plain positions.
                    childrenView.layout(left, top, right, bottom);
                    break;
            }
        }
    }

    /**
     * Raw List: its elements must be URL Strings, because onLayout reads them as such.
     */
    public void setImagesData(List imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            // Hiding leaves the previous children and URLs in place, so a later non-empty call
            // resizes from the old count.
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // subList is a view of the caller's list, so the stored list still reflects later changes
        // the caller makes to the backing list.
        if (maxImageCount > 0 && imageUrls.size() > maxImageCount) {
            imageUrls = imageUrls.subList(0, maxImageCount);
        }
        int[] array = calculateRowsAndColumns(imageUrls.size());
        rowCount = array[0];
        columnCount = array[1];
        // 初始化 imageViews
        if (this.imageUrls == null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                SimpleDraweeView imageView = getOrCreateImageView(i);
                if (imageView != null) {
                    addView(imageView, generateDefaultLayoutParams());
                }
            }
        } else {
            // Later calls bring the child count to the new size, reusing pooled views when it
            // grows.
            int oldViewCount = this.imageUrls.size();
            int newViewCount = imageUrls.size();
            if (oldViewCount > newViewCount) {
                // Only trailing children are removed, which keeps child i equal to pool entry i.
                removeViews(newViewCount, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                for (int i = oldViewCount; i < newViewCount; i++) {
                    SimpleDraweeView imageView = getOrCreateImageView(i);
                    if (imageView != null) {
                        addView(imageView, generateDefaultLayoutParams());
                    }
                }
            }
        }
        this.imageUrls = imageUrls;

        // 通知重新布局
        requestLayout();
    }

    /**
     * Positions are requested in increasing order starting inside or just past the pool, so a
     * newly created view is appended at index position.
     */
    private SimpleDraweeView getOrCreateImageView(int position) {
        SimpleDraweeView imageView;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        } else {
            imageView = createImageView(getContext());
            imageViews.add(imageView);
        }
        return imageView;
    }

    /**
     * Builds a view with a grey placeholder and failure image, a 300 ms fade and centre-crop
     * scaling.
     */
    private SimpleDraweeView createImageView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        //设置GenericDraweeHierarchy
        imageView.setHierarchy(new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(R.color.color_c3c3c3)
                .setFailureImage(R.color.color_c3c3c3)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build());
        return imageView;
    }

    /**
     * 根据图片的数量，算出行列数
     */
    protected static int[] calculateRowsAndColumns(int length) {
        int rows = 0;
        int columns = 0;

        if (length <= 2) {
            rows = 1;
            columns = length;
        } else if (length <= 4) {
            rows = 2;
            columns = 2;
        } else {
            rows = (length / 3) + (length % 3 == 0 ? 0 : 1);
            columns = 3;
        }
        return new int[]{rows, columns};
    }

}
