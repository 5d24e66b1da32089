package com.pelmevex.app107059.util;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.wangjing.dbhelper.model.PreviewEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import account.UserManager;
import dao.PreviewDao;

@RunWith(RobolectricTestRunner.class)
public class PreviewTrackerTest {

    @After
    public void tearDown() {
        // Drops the singleton so the next test starts with a fresh tracker and counter.
        PreviewTracker.instance = null;
    }

    /**
     * Runs the timer for seconds + 0.5 s (3 gives 3 500 ms), so exactly that many one-second ticks
     * fire. It then idles 5 s more to let the store run and prove no tick follows.
     */
    void track(int seconds) {
        PreviewTracker tracker = PreviewTracker.getInstance();
        tracker.startTracking(1, 42, 9);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 500));
        tracker.stopTracking();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void storesTheSecondsViewedForALoggedInUser() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(5);
        UserManager.getInstance().saveUserData(user);
        track(3);
        List<PreviewEntity> stored = PreviewDao.queryAll();
        assertEquals(1, stored.size());
        // 3.5 s of viewing is stored as 3 whole seconds.
        assertEquals(3, stored.get(0).duration);
        assertEquals(42, stored.get(0).source_id);
        assertEquals(5, stored.get(0).uid);
        // The timer stopped: the count does not grow any more.
        assertEquals(3, PreviewTracker.getInstance().elapsedSeconds);
    }

    @Test
    public void storesNothingWhenLoggedOut() {
        // With no user logged in, nothing is written.
        UserManager.getInstance().logout();
        track(2);
        assertEquals(0, PreviewDao.queryAll().size());
    }
}
