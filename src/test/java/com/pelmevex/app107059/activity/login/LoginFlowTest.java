/*
 * Exercises the password login page and the SMS login page against a FakeServer, checking each
 * form sent and what the page does with the reply. setUp resets shared state a test could
 * otherwise carry over: the ActivityJumper application, the saved user, and AppConfig's base
 * settings, which become an entity parsed from an empty object. A successful reply saves its
 * user_id and finishes the page. A failed one shows the server's text in a snackbar. Empty fields,
 * or an unticked privacy box, stop the request before it is sent. The last test swaps the skin
 * config's login section and restores it in a finally block.
 */
package com.pelmevex.app107059.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Base_setting;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;

import account.UserManager;
import config.AppConfig;
import testsupport.FakeServer;

/**
 * The app's own login page (LoginActivity with LoginFragment) and the SMS login page, against a local fake server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Answers every request with the JSON it was built with. Each test creates it before the click
     * that sends a request, and tearDown closes it.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUserInfo();
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject("{}", BaseSettingDataEntity.class));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    /** canStPrivacy: whether the page asks for the privacy terms (callers pass false where already agreed). */
    private static Activity loginPage(boolean canStPrivacy) {
        // The flag travels as an intent extra, so the page reads it when it is created by setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("canStPrivacy", canStPrivacy);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts on the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity page, String user, String password) {
        ((EditText) page.findViewById(R.id.username)).setText(user);
        ((EditText) page.findViewById(R.id.password)).setText(password);
    }

    /** The server's answers come in after a second's wait. */
    private void awaitLogin() throws Exception {
        server.awaitReply();
        // awaitReply only ensures the server has answered. Moving the looper clock 1100 ms carries
        // the page past its one-second wait, with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void theLoginPageLogsInAndCloses() throws Exception {
        Activity page = loginPage(false);
        type(page, "amy", "pw123");
        server = new FakeServer("{\"ret\":0,\"data\":{\"user_id\":9,\"username\":\"amy\"}}");
        click(page, R.id.btn_login);
        awaitLogin();

        // The form body is URL-encoded. Decoding it lets the Base64 password, which may contain
        // plus, slash or equals signs, be matched as plain text.
        String form = URLDecoder.decode(server.forms.get(0), "UTF-8");
        assertTrue(form.contains("username=amy"));
        // Flags 0 is Base64.DEFAULT, the same encoding the page is expected to apply to the typed
        // password.
        assertTrue(form.contains("password=" + Base64.encodeToString("pw123".getBytes(), 0)));
        // The user_id 9 from the reply is what UserManager now reports.
        assertEquals(9, UserManager.getInstance().getUid());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theSmsPageSendsACode() throws Exception {
        Activity page = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        server = new FakeServer("{\"ret\":0,\"data\":\"\"}");
        click(page, R.id.tv_get_message);
        server.awaitReply();

        // The code request is taken as the latest form received.
        String form = server.forms.get(server.forms.size() - 1);
        // type=2 is expected alongside the phone in the code request.
        assertTrue(form.contains("phone=13800000000") && form.contains("type=2"));
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        // With the privacy prompt on, the empty-field checks still come first. The warnings
        // appear, and nothing reaches the server.
        Activity page = loginPage(true);
        server = new FakeServer("{\"ret\":0}");
        type(page, "", "");
        click(page, R.id.btn_login);
        assertEquals("用户名不能为空！", ((TextView) page.findViewById(R.id.warningview)).getText().toString());
        type(page, "amy", "");
        click(page, R.id.btn_login);
        assertEquals("密码不能为空！", ((TextView) page.findViewById(R.id.warningview)).getText().toString());
        assertTrue(server.forms.isEmpty());
    }

    @Test
    public void aFailedLoginShowsTheServersText() throws Exception {
        Activity page = loginPage(false);
        type(page, "amy", "wrong");
        server = new FakeServer("{\"ret\":1,\"text\":\"密码错误\"}");
        click(page, R.id.btn_login);
        awaitLogin();

        // The snackbar's text view is looked up from the window's decor view.
        TextView snackbar = page.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("密码错误", snackbar.getText().toString());
        assertFalse(page.isFinishing());
        // Uid 0 is what UserManager reports with no user saved, as setUp left it.
        assertEquals(0, UserManager.getInstance().getUid());
    }

    @Test
    public void withThePrivacyBoxUntickedTheUserIsAskedFirst() throws Exception {
        Activity page = loginPage(true);
        type(page, "amy", "pw123");
        server = new FakeServer("{\"ret\":0,\"data\":{\"user_id\":9,\"username\":\"amy\"}}");
        click(page, R.id.btn_login);

        // With the box unticked, the login click opens a ConfirmDialog instead of sending. Only
        // the confirm button sends the login, which the same reply then completes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        assertTrue(server.forms.isEmpty());
        ((ConfirmDialog) dialog).getConfirmButton().performClick();
        awaitLogin();
        assertEquals(9, UserManager.getInstance().getUid());
    }

    @Test
    public void aLoginConfigWithoutAStyleOpensTheSmsPageInTheDefaultStyle() {
        // The config object is shared, so its login section is replaced in place and put back in
        // finally, even when an assertion fails, to keep later tests on the real config.
        Base_setting base = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getBase_setting();
        Login before = base.login;
        base.login = new Login();
        try {
            LoginSmsActivity page = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
            // A Login with no fields set leaves the page on style "2", and the page stays open.
            assertEquals("2", page.loginStyle);
            assertFalse(page.isFinishing());
        } finally {
            base.login = before;
        }
    }
}
