/*
 * Follows a QQ sign-in through ThirdLoginHelper when the server answers 1008 with a nickname, and
 * the two pages that can follow. The base setting's login_mode picks the page: 1 opens
 * ThirdLoginBindPhoneActivity, 0 opens ThirdLoginFillUserInfoActivity, and the host finishes
 * either way. The bind page asks for the captcha setting as it opens. It then checks the phone and
 * SMS code, and a consent dialog releases the bind request. On success it passes the phone and
 * open id to the fill-info page, which then hides the bind link and the agreement row. Replies are
 * handled off the main thread, so the tests poll the main looper against a deadline.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.util.ThirdLoginHelper;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import config.AppConfig;
import testsupport.FakeServer;

/**
 * After a third-party sign-in the server answers 1008 (no account yet): the bind-phone page or the fill-info page.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginPagesTest {
    /**
     * ret 1008 with data.nickname. The nickname Amy is expected to reach the next page as its
     * username.
     */
    private static final String NO_ACCOUNT = "{\"ret\":1008,\"text\":\"请先绑定\",\"data\":{\"nickname\":\"Amy\"}}";
    /**
     * Captcha-setting reply: open 0 keeps the picture-code row hidden, and sessKey k1 is what
     * bindPage waits to see on the page.
     */
    private static final String NO_CAPTCHA = "{\"ret\":0,\"data\":{\"open\":0,\"sessKey\":\"k1\"}}";
    private FakeServer server;

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Passing null closes the last server and leaves the field null.
        serve(null);
    }

    /**
     * Closes any current server before starting one for the next reply. A null reply only closes
     * it.
     */
    private void serve(String reply) {
        if (server != null) {
            server.close();
        }
        server = reply == null ? null : new FakeServer(reply);
    }

    private static void setting(String json) {
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject(json, BaseSettingDataEntity.class));
    }

    /** Runs the main looper until the condition holds; replies come on other threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition after each idle and sleeps 20 ms between rounds, giving up with an
        // AssertionError after 10 seconds. For example, a reply handled on the third round returns
        // after about 40 ms of sleep.
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("timed out");
    }

    private static Intent awaitNext(Activity page) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in this
        // one-element array for the caller instead of reading it twice.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The third-party login as the sign-in helper sends it, answered 1008. */
    private Intent thirdLoginWithoutAccount() throws InterruptedException {
        // The same host is passed to the helper twice, in the third and fifth positions, and is
        // the activity expected to start the next page and finish.
        Activity host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        serve(NO_ACCOUNT);
        // Type qq, open id open1 and union id union1 are sent. The open id is expected back as the
        // third_login_open_id extra, and "男" as the gender preselects male on the fill-info page.
        new ThirdLoginHelper(SHARE_MEDIA.QQ, host, false, host)
                .requestThirdLogin("qq", "open1", "union1", "amy", "Amy", "男", "");
        Intent next = awaitNext(host);
        assertTrue(host.isFinishing());
        return next;
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ThirdLoginBindPhoneActivity bindPage(Intent intent) throws InterruptedException {
        // Waits until the page holds sessKey k1, which shows the captcha-setting reply has been
        // handled, before a test touches the form.
        ThirdLoginBindPhoneActivity page = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, intent).setup().get();
        await(() -> "k1".equals(page.sessKey));
        return page;
    }

    @Test
    public void phoneLoginModeOpensTheBindPhonePage() throws Exception {
        // The setting must be in place before the sign-in, because the 1008 reply is routed by
        // login_mode.
        setting("{\"login_mode\":1}");
        Intent intent = thirdLoginWithoutAccount();
        assertEquals(ThirdLoginBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("open1", intent.getStringExtra("third_login_open_id"));

        serve(NO_CAPTCHA);
        ThirdLoginBindPhoneActivity page = bindPage(intent);
        assertEquals("Amy", page.username);
        assertEquals("手机号", text(page, R.id.tv_phone));
        assertEquals("获取验证码", text(page, R.id.tv_get_message).trim());
        // With open 0 the picture-code row stays hidden. The country row is hidden too, and Next
        // is not clickable while the fields are empty.
        assertEquals(View.GONE, page.findViewById(R.id.rl_check).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_country).getVisibility());
        assertFalse(page.findViewById(R.id.btn_next).isClickable());
    }

    @Test
    public void otherLoginModesOpenTheFillInfoPage() throws Exception {
        setting("{\"login_mode\":0}");
        Intent intent = thirdLoginWithoutAccount();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), intent.getComponent().getClassName());

        ThirdLoginFillUserInfoActivity page = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, intent).setup().get();
        assertEquals("Amy", text(page, R.id.et_username));
        assertTrue(page.maleSelected);
        // no phone bound yet: the bind-account link and the agreement row show
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_bind_account).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_service).getVisibility());
        // Forms are counted before Next, so the equal count below shows the consent dialog
        // appeared without a new request.
        int sent = server.forms.size();
        click(page, R.id.btn_next);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof ConfirmDialog && consent.isShowing());
        assertEquals(sent, server.forms.size());
    }

    @Test
    public void bindPageChecksPhoneAndCodeThenBindsAndFillsInfo() throws Exception {
        setting("{\"login_mode\":1}");
        serve(NO_CAPTCHA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginBindPhoneActivity.class)
                .putExtra("third_login_open_id", "open1").putExtra("third_login_type", "qq")
                .putExtra("third_login_username", "Amy").putExtra("third_login_unionId", "union1");
        ThirdLoginBindPhoneActivity page = bindPage(intent);
        ((EditText) page.findViewById(R.id.et_phone)).setText("2380000000");
        click(page, R.id.btn_next);
        assertEquals("请输入正确的手机号", text(page, R.id.warningview));
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        click(page, R.id.btn_next);
        assertEquals("验证码不能为空！", text(page, R.id.warningview));

        ((EditText) page.findViewById(R.id.et_check_sms)).setText("1234");
        click(page, R.id.btn_next);
        // The server is swapped after Next and before the dialog's confirm, so only the bind
        // request meets this ret 0 reply, and it is the new server's first form.
        serve("{\"ret\":0,\"data\":\"\"}");
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Intent next = awaitNext(page);
        assertTrue(server.forms.get(0).contains("verifyCode=1234"));
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone"));
        assertEquals("open1", next.getStringExtra("third_login_open_id"));

        // with the phone bound the fill-info page hides the bind link and the agreement
        Activity info = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, next).setup().get();
        assertEquals(View.GONE, info.findViewById(R.id.tv_bind_account).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_service).getVisibility());
    }
}
