package com.pelmevex.app107059.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.ReportActivity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import testsupport.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class ReportShieldDialogTest {
    private FakeServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The report test never makes a server, so server can be null here.
     */
    @After
    public void restore() {
        if (server != null) {
            server.close();
        }
        UserManager.getInstance().logout();
    }

    /**
     * Only a user id is set; the tests need no other user field to count as logged in.
     */
    private void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        UserManager.getInstance().saveUserData(user);
    }

    @Test
    public void loggedInUserBlocksThroughTheServer() throws Exception {
        login();
        server = new FakeServer("{\"ret\":0}");
        ReportShieldDialog dialog = new ReportShieldDialog(activity, 7);
        dialog.show();
        dialog.getShieldTv().performClick();
        // The dialog is already closed on the tap, before the server has answered.
        assertFalse(dialog.isShowing());
        // The toast appears only after the reply's callback has run on the main looper.
        server.awaitReply();
        // The form sent carries the id passed to the dialog: 7 gives uid=7.
        assertEquals("uid=7", server.forms.get(0));
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportOpensTheReportPageForTheUserOnlyWhenLoggedIn() {
        ReportShieldDialog dialog = new ReportShieldDialog(activity, 7);
        dialog.show();
        dialog.getReportTv().performClick();
        // Not logged in: the tap leads to the login page, and the dialog closes all the same.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // The same dialog is shown again, now with a logged-in user.
        login();
        dialog.show();
        dialog.getReportTv().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra(ReportActivity.USER_ID, 0));
        assertFalse(dialog.isShowing());
    }
}
