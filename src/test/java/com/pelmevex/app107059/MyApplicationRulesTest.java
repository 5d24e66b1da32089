/*
 * Tests static state on MyApplication: the name-to-id map behind addId and getHxId, the named
 * flags behind setCustomDialogState and getDialogState, and the foreground check that may start
 * StartActivity with update_config set. Because these are static fields, reset() clears the maps
 * and sets showAd and mIsConfigFirstConfig back to true after each test, so every test starts from
 * the same state. The foreground tests set the last config time relative to now and bring
 * LoginActivity up once per check.
 */
package com.pelmevex.app107059;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules the start rests on: the name maps of MyApplication, and what its lifecycle callbacks
 * do when the app comes back to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationRulesTest {

    /**
     * One hour in milliseconds (3 600 000). The L suffix makes the product a long.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @After
    public void reset() {
        MyApplication.hxIdMap.clear();
        MyApplication.dialogStates.clear();
        MyApplication.showAd = true;
        MyApplication.mIsConfigFirstConfig = true;
    }

    @Test
    public void hxIdMapKeepsIdsByNameAndIgnoresEmptyInput() {
        // An empty name or an empty id is not stored, so only "alice" ends up in the map. Any name
        // without an entry, including the empty name, reads as "".
        MyApplication.addId("alice", "hx_1");
        MyApplication.addId("", "hx_2");
        MyApplication.addId("bob", "");
        assertEquals("hx_1", MyApplication.getHxId("alice"));
        assertEquals("", MyApplication.getHxId("bob"));
        assertEquals("", MyApplication.getHxId("nobody"));
        assertEquals("", MyApplication.getHxId(""));
        assertEquals(1, MyApplication.hxIdMap.size());
    }

    @Test
    public void dialogStatesReadFalseUntilSetAndIgnoreEmptyNames() {
        assertFalse(MyApplication.getDialogState("gift"));
        // The empty name is ignored here as well, which leaves exactly one entry. Setting a flag
        // to false keeps its entry rather than removing it.
        MyApplication.setCustomDialogState("gift", true);
        MyApplication.setCustomDialogState("", true);
        assertTrue(MyApplication.getDialogState("gift"));
        MyApplication.setCustomDialogState("gift", false);
        assertFalse(MyApplication.getDialogState("gift"));
        assertEquals(1, MyApplication.dialogStates.size());
    }

    /** Brings a screen to the foreground from the background and answers what it started. */
    private static Intent startFromBackground() {
        // setup() runs the foreground callbacks; getNextStartedActivity returns null when nothing
        // was started. pause and stop then send the app back to the background, so the next call
        // counts as another return to the foreground.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity screen = controller.get();
        Intent started = shadowOf(screen).getNextStartedActivity();
        controller.pause().stop();
        return started;
    }

    @Test
    public void afterThreeHoursInTheBackgroundTheLauncherRefreshesTheConfig() {
        MyApplication.mIsConfigFirstConfig = false;
        // Three hours and one minute ago, just past the three-hour limit, so the launcher is
        // started with update_config true.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - 3 * HOUR - 60_000;
        Intent started = startFromBackground();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("update_config", false));
    }

    @Test
    public void withinThreeHoursOrOnTheFirstConfigThereIsNoRefresh() {
        MyApplication.mIsConfigFirstConfig = false;
        // One hour ago is within the limit, so nothing is started.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - HOUR;
        assertNull(startFromBackground());

        // On the first config no refresh happens even when the last update time is 0.
        MyApplication.mIsConfigFirstConfig = true;
        MyApplication.mConfigLastUpdateTime = 0;
        assertNull(startFromBackground());
    }

    @Test
    public void aClearedShowAdSkipsOneForegroundPassOnly() {
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = 0;
        // With showAd false, the first pass starts nothing and sets showAd back to true. The
        // second pass then refreshes, because a last update time of 0 is far past three hours.
        MyApplication.showAd = false;
        assertNull(startFromBackground());
        assertTrue(MyApplication.showAd);
        Intent started = startFromBackground();
        assertTrue(started.getBooleanExtra("update_config", false));
    }
}
