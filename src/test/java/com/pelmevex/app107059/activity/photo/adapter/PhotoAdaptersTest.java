/*
 * Robolectric tests for three photo adapters: two pager adapters that build a PhotoImageView per
 * page from picked image paths and report a single tap with the page position, and a horizontal
 * thumbnail strip adapter that marks selected and unchosen images. Each test writes small PNGs to
 * the activity's cache directory and builds pages by calling the adapter directly into a plain
 * FrameLayout. Pages get a size before they are tapped, and listener calls are collected into a
 * list to compare with the expected positions.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app107059.entity.photo.SelectImageEntity;
import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoAdaptersTest {

    /**
     * Built fresh for each test, since JUnit creates a new instance per test method; the picture
     * files live in its cache directory.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Writes a 40×20 PNG and returns its path; the tests later read the 40-pixel width back as the
     * drawable's intrinsic width to prove the page decoded this file.
     */
    private String pictureFile(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void tap(View view, float x, float y) {
        long t = 0;
        // A down and an up at the same point, 10 ms apart, form a single tap rather than a drag or
        // a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper for 500 ms lets any tap callback posted with a delay, such as one
        // that waits out a double-tap window, run before the assertions.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void previewPagerShowsEachPickedImageAndReportsTaps() throws Exception {
        List<SelectImageEntity> items = Arrays.asList(new SelectImageEntity(pictureFile("a.png")), new SelectImageEntity(pictureFile("b.png")));
        PreviewPhotoAdapter adapter = new PreviewPhotoAdapter(activity, activity, items);
        List<Integer> taps = new ArrayList<>();
        adapter.setTapListener(taps::add);
        FrameLayout pager = new FrameLayout(activity);

        // Position 1 is the second picked image; the page is added to the container as a side
        // effect.
        PhotoImageView page = (PhotoImageView) adapter.instantiateItem(pager, 1);
        assertEquals(2, adapter.getCount());
        assertEquals(1, pager.getChildCount());
        assertEquals(40, page.getDrawable().getIntrinsicWidth());
        assertTrue(adapter.isViewFromObject(page, page));
        // POSITION_NONE tells a ViewPager to drop and rebuild this page on every data change
        // instead of keeping it.
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(page));

        // Without a layout the view has zero size, so the tap at (200, 200) would fall outside it.
        page.layout(0, 0, 400, 400);
        tap(page, 200, 200);
        assertEquals(Arrays.asList(1), taps);
        adapter.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void selectPagerShowsPathsAndIgnoresTapsWithoutListener() throws Exception {
        SelectPhotoAdapter adapter = new SelectPhotoAdapter(activity, activity, Arrays.asList(pictureFile("c.png")));
        FrameLayout pager = new FrameLayout(activity);
        PhotoImageView page = (PhotoImageView) adapter.instantiateItem(pager, 0);
        page.layout(0, 0, 400, 400);
        // This tap comes before any listener is set and must pass with no error and no record.
        tap(page, 200, 200);
        List<Integer> taps = new ArrayList<>();
        adapter.setListener(taps::add);
        tap(page, 200, 200);
        assertEquals(Arrays.asList(0), taps);
    }

    @Test
    public void thumbnailStripMarksSelectionAndUnchosenImages() throws Exception {
        SelectImageEntity chosen = new SelectImageEntity(pictureFile("d.png"));
        SelectImageEntity dropped = new SelectImageEntity(pictureFile("e.png"));
        dropped.setChoose(false);
        PreviewPhoto_RecyclerView_Adapter adapter = new PreviewPhoto_RecyclerView_Adapter(activity, null);
        // The adapter starts empty until updateItems supplies the entities.
        assertEquals(0, adapter.getItemCount());
        adapter.updateItems(Arrays.asList(chosen, dropped));
        // Position 1 is also the unchosen image, so the second thumbnail should show both markers
        // while the first shows neither.
        adapter.setSelectedPosition(1);
        List<Integer> clicks = new ArrayList<>();
        adapter.setListener(clicks::add);

        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        // An exact 1080×300 measure and layout makes the layout manager create holders for both
        // items; before that, findViewHolderForAdapterPosition returns null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);

        PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder first = (PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder) strip.findViewHolderForAdapterPosition(0);
        PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder second = (PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder) strip.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, first.borderView.getVisibility());
        assertEquals(View.GONE, first.topView.getVisibility());
        assertEquals(View.VISIBLE, second.borderView.getVisibility());
        assertEquals(View.VISIBLE, second.topView.getVisibility());
        second.image.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }
}
