/*
 * Checks that the register link opens the sign-up page chosen by the register_type setting, and
 * drives the phone page and the user-info page through their buttons. Each test first stores a
 * settings object in AppConfig, because the route and the pages read it. Tests that send a request
 * hold a FakeServer in the server field, and tearDown closes it. Replies arrive on another thread,
 * so awaitNext polls the main looper until the page starts its next screen.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.login.RegistFillCodeActivity;
import com.pelmevex.app107059.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app107059.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app107059.activity.login.RegistUserInfoActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.util.AccountUtil;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import app.router.Router;
import config.AppConfig;
import testsupport.FakeServer;

/**
 * app107059://register: the sign-up page the register type asks for, and the sign-up pages' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterRoutesTest {
    private Application app;
    private Activity host;
    /**
     * JUnit makes a new instance for each test, so this starts as null and is set only by tests
     * that make requests.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    /**
     * Parses the JSON into the settings entity and installs it; fields absent from the JSON keep
     * the entity's defaults.
     */
    private static void setting(String json) {
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject(json, BaseSettingDataEntity.class));
    }

    /** Follows the link; the handler starts the page itself. */
    private Intent register() {
        // The register handler starts the page itself, so the router returns null and the start is
        // read from the application.
        assertNull(Router.INSTANCE.route(host, "app107059://register", null));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Clicks, then drains the main looper so whatever the click handler posted has run before the
     * next assertion.
     */
    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the page starts its next screen; the reply comes on another thread. */
    private static Intent awaitNext(Activity page) throws InterruptedException {
        // A 10-second cap means a page that never moves on yields null instead of hanging the
        // test.
        long deadline = System.currentTimeMillis() + 10_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            // Idling first delivers any reply already posted from the network thread; the loop
            // sleeps 20 ms only when nothing was started.
            shadowOf(Looper.getMainLooper()).idle();
            // Reads starts from the page's own shadow, not the application's, so only this page's
            // next screen counts.
            next = shadowOf(page).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        return next;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void registerTypes1And2OpenThePhonePage() {
        // register_type 1 and 2 both lead to RegistIdentifyPhoneActivity.
        setting("{\"register_type\":1}");
        Intent intent = register();
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), intent.getComponent().getClassName());
        setting("{\"register_type\":2}");
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), register().getComponent().getClassName());

        // The page is built from the routed intent, so its title, button text and fields reflect
        // what the route sent.
        Activity page = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class, intent).setup().get();
        assertEquals("输入手机号", text(page, R.id.tv_title));
        assertEquals("获取短信验证码", text(page, R.id.next));
        assertEquals(View.VISIBLE, page.findViewById(R.id.et_phone).getVisibility());
        // The country picker stays hidden for this register type.
        assertEquals(View.GONE, page.findViewById(R.id.rl_select_country).getVisibility());
    }

    @Test
    public void otherRegisterTypesOpenTheUserInfoFormWithPrivacy() {
        setting("{\"register_type\":0}");
        Intent intent = register();
        assertEquals(RegistUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // For register_type 0 the handler opens the user-info form with canStPrivacy true, and the
        // page turns that into a visible privacy checkbox and label.
        assertTrue(intent.getBooleanExtra("canStPrivacy", false));

        Activity page = Robolectric.buildActivity(RegistUserInfoActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_select_privacy_register).getVisibility());
        assertEquals("我已阅读并同意", text(page, R.id.tv_des_privacy_register));
    }

    @Test
    public void phonePageChecksThePhoneAndSendsTheCode() throws Exception {
        setting("{\"register_type\":1}");
        // Ticking the privacy checkbox first keeps the consent dialog away, so next goes straight
        // to the phone checks.
        Activity page = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        click(page, R.id.iv_isselect_privacy_register);
        // An empty phone field gives the first warning.
        click(page, R.id.next);
        assertEquals("请输入手机号", text(page, R.id.warningview));
        ((EditText) page.findViewById(R.id.et_phone)).setText("2380000000");
        // A ten-digit number fails the format check and gives a different warning from the
        // empty-field one.
        click(page, R.id.next);
        assertEquals("请输入正确的手机号", text(page, R.id.warningview));

        // The server must exist before next is clicked, because the code request goes out at once.
        server = new FakeServer("{\"ret\":0,\"data\":\"\"}");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        click(page, R.id.next);
        Intent next = awaitNext(page);
        assertEquals(RegistFillCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("regist_phone"));
        // The phone is checked in the most recent form the server received.
        assertTrue(server.forms.get(server.forms.size() - 1).contains("phone=13800000000"));
        // The phone page finishes itself once it has moved on to the code page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutPrivacyConsentTheCodeWaitsForTheUsersAgreement() {
        setting("{\"register_type\":1}");
        Activity page = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        // With the checkbox unticked, next opens a consent dialog instead of checking the phone.
        click(page, R.id.next);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // agreeing runs the same checks
        consent.findViewById(R.id.btn_confirm).performClick();
        // Confirming closes the dialog, and the empty field then yields the same warning a ticked
        // checkbox gives.
        assertFalse(consent.isShowing());
        assertEquals("请输入手机号", text(page, R.id.warningview));
    }

    @Test
    public void userInfoFormChecksNameAndPassword() {
        // regist_setting 1 is applied before the page is built.
        setting("{\"register_type\":0,\"regist_setting\":1}");
        Activity page = Robolectric.buildActivity(RegistUserInfoActivity.class).setup().get();
        // With this setting rl_check is gone, and validation runs in order: name, then password
        // length, then password content.
        assertEquals(View.GONE, page.findViewById(R.id.rl_check).getVisibility());
        click(page, R.id.btn_next);
        assertEquals("用户名不能为空", text(page, R.id.warningview));
        ((EditText) page.findViewById(R.id.username)).setText("amy");
        ((EditText) page.findViewById(R.id.password)).setText("ab1");
        // "ab1" has three characters, below the six-character minimum.
        click(page, R.id.btn_next);
        assertEquals("密码不能少于6位", text(page, R.id.warningview));
        ((EditText) page.findViewById(R.id.password)).setText("12345678");
        // "12345678" is long enough but holds only digits, so the letters-and-digits rule fails.
        click(page, R.id.btn_next);
        assertEquals("密码须由字母和数字组成", text(page, R.id.warningview));
    }

    @Test
    public void signingUpLogsInAndGoesOnToTheAvatar() throws Exception {
        setting("{\"register_type\":0,\"regist_setting\":1}");
        Activity page = Robolectric.buildActivity(RegistUserInfoActivity.class).setup().get();
        // Picking the male label is what makes the avatar page receive regist_key_gender 1.
        click(page, R.id.tv_male_label);
        ((EditText) page.findViewById(R.id.username)).setText("amy");
        ((EditText) page.findViewById(R.id.password)).setText("abc12345");
        // The reply carries user_id 9, which becomes the logged-in uid.
        server = new FakeServer("{\"ret\":0,\"data\":{\"user_id\":9,\"username\":\"amy\"}}");
        click(page, R.id.btn_next);
        Intent next = awaitNext(page);

        assertTrue(server.forms.get(server.forms.size() - 1).contains("username=amy"));
        assertEquals(9, UserManager.getInstance().getUid());
        // The typed password is stored with the account found under id 9.
        assertEquals("abc12345", AccountUtil.findAccount(9).getPassword());
        assertEquals(RegistUploadAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("regist_key_gender", -1));
    }
}
