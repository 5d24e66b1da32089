/*
 * Checks the nine-grid image view's layout and its grid-shape rule under Robolectric. One test
 * fills the view with URL lists of different lengths and measures and lays it out at a fixed size.
 * It then checks tile count, tile geometry, the nine-tile cap and hiding on null data. The other
 * test calls the static rows-and-columns helper directly.
 */
package com.pelmevex.app107059.easemob.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineGridImageViewTest {

    /**
     * Builds n distinct local image URLs; only their count matters to the assertions.
     */
    private static List<String> urls(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add("http://localhost/a" + i + ".png");
        }
        return list;
    }

    @Test
    public void laysOutOneTilePerImageUpToNine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fresco is initialized once per process, so the guard skips a second initialize when
        // another test already did it.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity);
        }
        NineGridImageView grid = new NineGridImageView(activity, null);
        grid.setImagesData(urls(4));
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 300);
        assertEquals(4, grid.getChildCount());
        // 2x2 grid, spacing 8: tiles of (300 - 24) / 2 = 138
        assertEquals(8, grid.getChildAt(0).getLeft());
        assertEquals(138, grid.getChildAt(0).getWidth());
        // The second row starts after the top spacing, one tile and one spacing: 8 + 138 + 8 =
        // 154.
        assertEquals(154, grid.getChildAt(3).getTop());

        // Twelve URLs still give only nine children, and a shorter list afterwards drops the extra
        // children instead of keeping them.
        grid.setImagesData(urls(12));
        assertEquals(9, grid.getChildCount());
        grid.setImagesData(urls(2));
        assertEquals(2, grid.getChildCount());
        grid.setImagesData(null);
        assertEquals(View.GONE, grid.getVisibility());

        // After null data, an AT_MOST width of 500 with no height limit measures to 200 by 200.
        grid.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, grid.getMeasuredWidth());
        assertEquals(200, grid.getMeasuredHeight());
    }

    @Test
    public void rowsAndColumnsFollowTheCount() {
        // The helper returns {rows, columns}: 2 images fit one row of two, 3 round up to 2x2, 6
        // take two rows of three and 7 need a full 3x3.
        assertArrayEquals(new int[]{1, 2}, NineGridImageView.calculateRowsAndColumns(2));
        assertArrayEquals(new int[]{2, 2}, NineGridImageView.calculateRowsAndColumns(3));
        assertArrayEquals(new int[]{3, 3}, NineGridImageView.calculateRowsAndColumns(7));
        assertArrayEquals(new int[]{2, 3}, NineGridImageView.calculateRowsAndColumns(6));
    }
}
