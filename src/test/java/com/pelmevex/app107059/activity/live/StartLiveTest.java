/*
 * Drives StartLiveActivity against a FakeServer that answers each request with one fixed JSON
 * body. Tapping start sends a request, and its reply switches the page to the living layout and
 * turns ImCore streaming on. Closing asks for confirmation in a two-button dialog. After that, a
 * second request carrying live_id either opens LiveFinishActivity with counts from the first reply
 * or, when refused, stops the stream and finishes with no finish page. Closing before the live
 * starts sends no request at all.
 */
package com.pelmevex.app107059.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import liveutil.ImCore;
import testsupport.FakeServer;

/** Starting a live, ending it from the close dialog, and leaving before it starts. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveTest {
    /**
     * Reply to the start request. Id 7 comes back as the live_id in the finish form. hot,
     * gift_num, live_num and the user avatar reappear as extras on the finish page.
     */
    private static final String LIVE = "{\"ret\":0,\"data\":{\"id\":7,\"push_url\":\"rtmp://127.0.0.1/live/7\",\"hot\":\"12\","
            + "\"gift_num\":\"3\",\"live_num\":5,\"user\":{\"avatar\":\"a.png\"}}}";
    private FakeServer server;

    @After
    public void tearDown() {
        // Null when a test failed before it opened a server.
        if (server != null) {
            server.close();
        }
    }

    /**
     * Presses OK on the most recent dialog, which must be a Custom2btnDialog or the cast throws.
     */
    private static void confirmDialog() {
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
    }

    @Test
    public void finishingALiveOpensTheFinishPageWithTheCounts() throws Exception {
        server = new FakeServer(LIVE);
        StartLiveActivity page = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        page.getBinding().includePortrait.btnStart.performClick();
        server.awaitReply();
        assertEquals(View.VISIBLE, page.getBinding().includeLiving.getRoot().getVisibility());
        assertTrue(ImCore.isStreaming());

        page.getBinding().includePortrait.btnClose.performClick();
        confirmDialog();
        Intent finish = null;
        // The finish reply is handled off the main thread, so the main looper is idled every 20 ms
        // for up to 100 rounds, about 2 s, until a started activity appears. If none appears,
        // finish stays null and the next line throws.
        for (int i = 0; i < 100 && finish == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            finish = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(LiveFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("12", finish.getStringExtra("hot"));
        // live_num 5 is expected twice, once as look and once as num.
        assertEquals("5", finish.getStringExtra("look"));
        assertEquals("3", finish.getStringExtra("gift"));
        assertEquals("5", finish.getStringExtra("num"));
        assertEquals("a.png", finish.getStringExtra("avatar"));
        // The duration is expected as two digits each for hours, minutes and seconds, all zero
        // here.
        assertEquals("00:00:00", finish.getStringExtra("duration"));
        assertTrue(page.isFinishing());
        assertTrue(!ImCore.isStreaming());
        // Two forms: the start request, then the finish request. The finish request carries only
        // the live_id taken from the start reply.
        assertEquals(2, server.forms.size());
        assertEquals("live_id=7", server.forms.get(1));
    }

    @Test
    public void closingBeforeTheLiveStartsLeavesWithoutARequest() {
        server = new FakeServer(LIVE);
        StartLiveActivity page = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        // A back press before start goes through the same confirm dialog, yet no request is sent
        // and no other activity opens.
        page.onBackPressed();
        confirmDialog();
        assertTrue(page.isFinishing());
        assertTrue(server.forms.isEmpty());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aRefusedFinishStopsTheStreamAndClosesWithoutTheFinishPage() throws Exception {
        server = new FakeServer(LIVE);
        StartLiveActivity page = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        page.getBinding().includePortrait.btnStart.performClick();
        server.awaitReply();
        // The start reply has already arrived, so the server is replaced by one that refuses with
        // ret 1, and that refusal is what the finish request receives.
        server.close();
        server = new FakeServer("{\"ret\":1,\"text\":\"refused\"}");
        page.onBackPressed();
        confirmDialog();
        server.awaitReply();
        assertTrue(page.isFinishing());
        assertTrue(!ImCore.isStreaming());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
