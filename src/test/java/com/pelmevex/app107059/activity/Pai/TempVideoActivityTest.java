/*
 * Runs TempVideoActivity against real files in AppConstants.TEMP_VIDEO_DIR. Each test creates
 * empty files with set modification times, opens the page, lays its grid out through list, then
 * clicks rows or the toolbar and checks the files, the adapter and the started intents. setUp
 * creates the folder and tearDown empties it, so files from one test don't show up in the next.
 * The .mp4 files are listed newest first, a .jpg is left out, and an empty folder shows one
 * full-width hint row.
 */
package com.pelmevex.app107059.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.event.video.CloseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import constants.AppConstants;

/** The temp video page: the videos kept in the temp folder, publishing one, deleting in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class TempVideoActivityTest {
    private Application app;
    /**
     * The same folder the page reads; tearDown deletes its files but leaves the folder itself.
     */
    private final File dir = new File(AppConstants.TEMP_VIDEO_DIR);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        // listFiles returns null when the folder is missing; setUp's mkdirs makes it exist before
        // any test.
        for (File file : dir.listFiles()) {
            file.delete();
        }
    }

    /**
     * Empty files are enough, since the tests depend only on names and modification times.
     */
    private File video(String name, long modified) throws Exception {
        File file = new File(dir, name);
        file.createNewFile();
        // Milliseconds since the epoch; the larger value counts as newer when the page sorts.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Fixed 480 by 800 layout so the grid binds rows that can be clicked.
     */
    private static RecyclerView list(TempVideoActivity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theTempVideosAreListedNewestFirstAndATapPublishesOneWithTheText() throws Exception {
        video("old.mp4", 1000);
        video("new.mp4", 5000);
        // A .jpg newer than both videos still stays out of the list, so the count is 2.
        video("cover.jpg", 6000);
        Intent intent = new Intent(app, TempVideoActivity.class).putExtra("content", "hello");
        TempVideoActivity page = Robolectric.buildActivity(TempVideoActivity.class, intent).setup().get();
        RecyclerView list = list(page);
        assertEquals(2, list.getAdapter().getItemCount());
        // A video row takes one span of the grid.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));

        // Row 0 is new.mp4 because 5000 is later than 1000, showing the newest-first order.
        list.getChildAt(0).performClick();
        Intent publish = shadowOf(app).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(new File(dir, "new.mp4").getPath(), publish.getStringExtra("video_path"));
        // The content extra given to this page is handed on to the publish page.
        assertEquals("hello", publish.getStringExtra("content"));
    }

    @Test
    public void withNoVideoOneHintSpansTheRow() {
        TempVideoActivity page = Robolectric.buildActivity(TempVideoActivity.class).setup().get();
        RecyclerView list = list(page);
        // With an empty folder the adapter holds one row of view type 3, and its span size of 3
        // fills the row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemViewType(0));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
    }

    @Test
    public void inEditModeATapDeletesTheVideoAndItsCover() throws Exception {
        File kept = video("a.mp4", 1000);
        File gone = video("b.mp4", 2000);
        // b.jpg shares b.mp4's base name and is expected to be deleted along with it.
        File cover = video("b.jpg", 2000);
        TempVideoActivity page = Robolectric.buildActivity(TempVideoActivity.class).setup().get();
        TextView edit = page.findViewById(R.id.tool_right);
        // The toolbar's right text toggles edit mode and its label; the second tap at the end
        // switches back.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());

        RecyclerView list = list(page);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        // Row 0 is b.mp4, the newer at 2000, so the tap deletes it and its same-named .jpg,
        // leaving a.mp4 as the only row.
        list.getChildAt(0).performClick();
        assertFalse(gone.exists());
        assertFalse(cover.exists());
        assertTrue(kept.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
    }

    @Test
    public void closeBackAndTheCloseEventEndThePage() {
        TempVideoActivity page = Robolectric.buildActivity(TempVideoActivity.class).setup().get();
        page.findViewById(R.id.rl_finish).performClick();
        assertTrue(page.isFinishing());

        TempVideoActivity back = Robolectric.buildActivity(TempVideoActivity.class).setup().get();
        // Back is delivered straight to onKeyDown rather than through the dispatcher.
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());

        TempVideoActivity closed = Robolectric.buildActivity(TempVideoActivity.class).setup().get();
        // The page listens on the application's bus; posting a CloseEvent there finishes it
        // without any tap.
        MyApplication.getBus().post(new CloseEvent());
        assertTrue(closed.isFinishing());
    }
}
