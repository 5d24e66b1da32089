/*
 * Drives the attachment picker page through its static entry point and checks what it hands back
 * through the callback. Each test first puts a publish config on the ForumPublishDataManager
 * singleton; the page reads its URL prefix and reward steps from there. The new-file test feeds a
 * picked file in as an activity result, chooses a reward in a dialog, confirms, and checks the
 * returned item. The edit test opens the page with an existing item and checks that a cancelled
 * picker result closes the page without a callback.
 */
package com.pelmevex.app107059.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The publish page's attachment picker: a picked file, its reward and its upload go back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AccessorySelectActivityTest {
    /**
     * Plain activity that starts the picker page; its shadow records the intent to build the page
     * from.
     */
    private Activity host;

    /**
     * Runs before each test, so the config and its reward steps are fresh and earlier selections
     * do not carry over.
     */
    @Before
    public void setUp() {
        PublishInitConfig config = new PublishInitConfig();
        config.qiniu_prefix = "http://127.0.0.1/files/";
        // Two reward steps: index 0 is cash "0" titled "0元", index 1 is cash "2" titled "2元".
        for (String cash : new String[]{"0", "2"}) {
            RewardStepBean step = new RewardStepBean();
            step.cash = cash;
            step.title = cash + "元";
            config.reward_step.add(step);
        }
        ForumPublishDataManager.getInstance().publishInitConfig = config;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * navToActivity only records the intent on the host under Robolectric; the page is then built
     * from that intent. results::add collects each item the page returns.
     */
    private AccessorySelectActivity open(boolean edit, ForumItemEntity item, List<ForumItemEntity> results) {
        AccessorySelectActivity.navToActivity(host, edit, item, results::add);
        return Robolectric.buildActivity(AccessorySelectActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void returnsThePickedFileToItsCaller() throws Exception {
        File file = new File(host.getCacheDir(), "report.pdf");
        Files.write(file.toPath(), "pdf".getBytes());
        List<ForumItemEntity> results = new ArrayList<>();
        AccessorySelectActivity page = open(false, new ForumItemEntity(), results);

        // Request code 1002 with a file URI stands for the picker returning the chosen file.
        page.onActivityResult(1002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("report.pdf", ((TextView) page.findViewById(R.id.file_name)).getText().toString());
        page.findViewById(R.id.reward).performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("2元", ((TextView) page.findViewById(R.id.reward_title)).getText().toString());
        page.findViewById(R.id.confirm).performClick();
        // Runs the work posted to the main looper, so the confirm callback and the page's
        // finishing happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        ForumItemEntity item = results.get(0);
        assertEquals("report.pdf", item.content);
        assertEquals("2", item.reward_cash);
        // The returned URL starts with the config's prefix and ends with the picked file name.
        assertTrue(item.url.startsWith("http://127.0.0.1/files/") && item.url.endsWith("report.pdf"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void editModeShowsTheItemAndACancelledPickerCloses() {
        ForumItemEntity item = new ForumItemEntity();
        item.reName = "notes";
        item.content = "notes.txt";
        item.reward_cash = "2";
        List<ForumItemEntity> results = new ArrayList<>();
        AccessorySelectActivity page = open(true, item, results);
        assertEquals("2元", ((TextView) page.findViewById(R.id.reward_title)).getText().toString());
        assertEquals("notes.txt", ((TextView) page.findViewById(R.id.file_name)).getText().toString());
        // In edit mode the step whose cash equals the item's reward_cash, "2" at index 1, is
        // marked as selected in the shared config.
        assertTrue(ForumPublishDataManager.getInstance().publishInitConfig.reward_step.get(1).isSelect);
        assertFalse(page.isFinishing());

        // A cancelled result with no data intent.
        page.onActivityResult(1002, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
        assertTrue(results.isEmpty());
        // The cancelled pick leaves the item's file unset.
        assertNull(item.file);
    }
}
