/*
 * Covers FindPasswordActivity, which is opened from the login page's forgot link. When the server
 * says the picture code is off, the page hides its picture code row and disables next. It refuses
 * an empty SMS code or mismatched passwords without sending the reset, and after a successful
 * reset it logs out and asks to log in again. setUp clears the user and sets empty base settings.
 * page starts a FakeServer that replies with open 0 and waits for its reply, and tearDown closes
 * whichever server a test made.
 */
package com.pelmevex.app107059.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.wedgit.CustomDialog;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import config.AppConfig;
import testsupport.FakeServer;

/**
 * The "forgot password" page: opened from the login page's link; its checks before the reset request.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    /**
     * Made by page or by the login test; stays null if a test makes none, hence the check in
     * tearDown.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUserInfo();
        // Parsing {} gives a settings object with every field at its default rather than leaving
        // the settings unset.
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject("{}", BaseSettingDataEntity.class));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page after the picture code setting came back with open 0 (no picture code). */
    private Activity page() throws Exception {
        server = new FakeServer("{\"ret\":0,\"data\":{\"open\":0}}");
        Activity page = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // Waits for the settings reply so the page's picture code state is final before fields are
        // filled.
        server.awaitReply();
        return page;
    }

    /**
     * Sets the SMS code, the new password and its repeat, in that order, before next is clicked.
     */
    private static void fill(Activity page, String code, String password, String again) {
        ((EditText) page.findViewById(R.id.et_verify_code)).setText(code);
        ((EditText) page.findViewById(R.id.et_password_new)).setText(password);
        ((EditText) page.findViewById(R.id.et_password_again)).setText(again);
    }

    @Test
    public void theLoginPagesForgotLinkOpensThePage() throws Exception {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("canStPrivacy", false);
        Activity loginPage = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginPage.findViewById(R.id.forget).performClick();
        idle();

        // The intent the login page started is used to open the page, as a real tap would.
        Intent next = shadowOf(loginPage).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Made after the tap and before the page is built, so it is in place to answer the page's
        // settings call.
        server = new FakeServer("{\"ret\":0,\"data\":{\"open\":0}}");
        Activity page = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
        server.awaitReply();
        assertEquals(View.GONE, page.findViewById(R.id.ll_pic_code).getVisibility());
        // Next starts disabled while the fields are empty.
        assertFalse(page.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void anEmptySmsCodeIsRefusedWithoutARequest() throws Exception {
        Activity page = page();
        // Counts requests before the click; an unchanged count afterwards shows that no request
        // went out.
        int sent = server.forms.size();
        fill(page, "", "abc123", "abc123");
        page.findViewById(R.id.btn_next).performClick();
        idle();

        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.forms.size());
    }

    @Test
    public void passwordsThatDifferAreRefused() throws Exception {
        Activity page = page();
        fill(page, "1234", "abc123", "abc124");
        // Next is enabled once all three fields have text, so the mismatch is caught when it is
        // clicked, not by the button state.
        assertTrue(page.findViewById(R.id.btn_next).isEnabled());
        page.findViewById(R.id.btn_next).performClick();
        idle();

        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuccessfulResetLogsOutAndAsksToLogInAgain() throws Exception {
        // A logged-in user, so that the logout after the reset can be seen.
        UserDataEntity user = JSON.parseObject("{\"user_id\":9,\"username\":\"amy\"}", UserDataEntity.class);
        UserManager.getInstance().saveUserData(user);
        Activity page = page();
        fill(page, "1234", "abc123", "abc123");
        // Cleared so that forms.get(0) is the reset request, not the earlier settings call.
        server.forms.clear();
        page.findViewById(R.id.btn_next).performClick();
        server.awaitReply();

        // The SMS code is sent as code=1234.
        assertTrue(server.forms.get(0).contains("code=1234"));
        assertFalse(UserManager.getInstance().isLogin());
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog opens the main tab page with should_login set.
        dialog.getConfirmButton().performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("should_login", false));
    }
}
