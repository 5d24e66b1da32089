/*
 * Robolectric tests for the chat SDK settings model. Flags written through one instance are read
 * back by a fresh instance built on the same context. The play-tone flag, though, is held by the
 * instance that first read it and ignores later writes made straight through PreferenceUtils.
 */
package com.pelmevex.app107059.easemob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelmevex.app107059.easemob.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EaseHXSDKModelTest {

    @Test
    public void settingsPersistAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        EaseHXSDKModel model = new EaseHXSDKModel(context);
        // Play tone and speaker read as on when nothing has been stored for them.
        assertTrue(model.isPlayToneOn());
        assertTrue(model.isSpeakerOn());
        model.setVibrateOn(false);
        model.setNotificationOn(false);
        model.setDisabledGroupsOn(true);

        // A second model reads the values written by the first, so the setters store them and do
        // not just keep them in fields.
        EaseHXSDKModel fresh = new EaseHXSDKModel(context);
        assertFalse(fresh.isVibrateOn());
        assertFalse(fresh.isNotificationOn());
        assertTrue(fresh.isDisabledGroupsOn());
        assertTrue(model.getContactList().isEmpty());
        assertTrue(model.getRobotList().isEmpty());
    }

    @Test
    public void cachedFlagsIgnoreLaterStoreWrites() {
        EaseHXSDKModel model = new EaseHXSDKModel(RuntimeEnvironment.getApplication());
        assertTrue(model.isPlayToneOn());
        PreferenceUtils.getInstance().setPlayToneOn(false);
        // The model keeps the value it read first, so the direct store write does not show here.
        assertTrue(model.isPlayToneOn());
        // not cached: read each time
        PreferenceUtils.getInstance().setNotificationOn(false);
        assertFalse(model.isNotificationOn());
    }
}
