/*
 * Drives the call broadcast receiver end to end under Robolectric. Each test starts a fake server
 * with a canned profile reply and may log a user in. It then sends the explicit broadcast with a
 * caller id and call type, waits for the server to answer, and reads the next activity the
 * application started. The tests check that the caller is looked up by username and that the type
 * picks the video or voice screen. They also check that the profile arrives as extras, and that
 * nothing starts when the lookup fails or no one is logged in.
 */
package com.pelmevex.app107059.easemob.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelmevex.app107059.activity.Chat.VideoCallActivity;
import com.pelmevex.app107059.activity.Chat.VoiceCallActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import testsupport.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    /**
     * The Robolectric application both sends the broadcast and records started activities, so its
     * shadow in ring sees what the receiver starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeServer server;

    /**
     * Every test calls ring, which assigns server, so it is set here; logging out keeps the saved
     * user from reaching the next test.
     */
    @After
    public void restore() {
        server.close();
        UserManager.getInstance().logout();
    }

    /**
     * Returns the next started activity's intent, or null when none was started; the server is
     * created before the broadcast so the receiver's request reaches it.
     */
    private Intent ring(String reply, String type, boolean loggedIn) throws Exception {
        server = new FakeServer(reply);
        if (loggedIn) {
            UserDataEntity user = new UserDataEntity();
            user.setUser_id(3);
            UserManager.getInstance().saveUserData(user);
        }
        // as the IM client sends it: an explicit broadcast to the manifest's receiver
        app.sendBroadcast(new Intent(app, CallReceiver.class).putExtra("from", "im_88").putExtra("type", type));
        // Blocks until the canned reply has been served, so the started activity is read only
        // after the lookup has answered.
        server.awaitReply();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void videoCallOpensTheVideoScreenWithTheCallersProfile() throws Exception {
        Intent call = ring("{\"ret\":0,\"data\":{\"username\":\"阿明\",\"avatar\":\"http://127.0.0.1/a.png\"}}", "video", true);
        // The first recorded form shows the caller id is sent under the key username.
        assertEquals("username=im_88", server.forms.get(0));
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("阿明", call.getStringExtra("nickname"));
        assertEquals("im_88", call.getStringExtra("uid"));
        assertTrue(call.getBooleanExtra("isComingCall", false));
    }

    @Test
    public void otherTypesRingAsVoiceAndAFailedProfileOpensNothing() throws Exception {
        Intent call = ring("{\"ret\":0,\"data\":{\"username\":\"小雨\"}}", null, true);
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        // With no avatar in the reply the headimagename extra holds the text "null" rather than
        // being absent.
        assertEquals("null", call.getStringExtra("headimagename"));
        // The first server is closed before ring opens a second one; a ret of 500 must leave no
        // activity started.
        server.close();
        assertNull(ring("{\"ret\":500}", "video", true));
    }

    @Test
    public void loggedOutDevicesIgnoreTheCall() throws Exception {
        assertNull(ring("{\"ret\":0,\"data\":{}}", "video", false));
        // No form reached the server, so a logged-out device skips the profile lookup entirely.
        assertTrue(server.forms.isEmpty());
    }
}
