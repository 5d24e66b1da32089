/*
 * Covers the quick-login pages against a FakeServer that is replaced before each request, so every
 * request meets the reply set up for it. QuickLoginActivity first asks for the picture-code
 * setting. Its open value decides whether the picture-code row shows and whether the SMS button
 * waits for a picture code. Sending a code starts a countdown on the button, and logging in with
 * the code saves the returned user and finishes the page. The one-click user-info page sends the
 * record id and chosen gender, saves the user, and opens the avatar upload page with that gender.
 */
package com.pelmevex.app107059.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.util.OneClickLoginUtil;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.UserManager;
import config.AppConfig;
import testsupport.FakeServer;

/**
 * The quick-login pages: one-click login is not available here, so the quick-login page logs in by SMS code;
 * the one-click sign-up's user-info page creates the account.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
    /**
     * A successful reply carrying user_id 7, used by both the SMS login and the one-click account
     * creation.
     */
    private static final String USER = "{\"ret\":0,\"data\":{\"user_id\":7,\"username\":\"amy\"}}";
    private FakeServer server;

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUserInfo();
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject("{}", BaseSettingDataEntity.class));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Closes the previous server before starting one with the next reply, so each server's forms
     * hold only the requests sent after it started.
     */
    private void reply(String json) {
        if (server != null) {
            server.close();
        }
        server = new FakeServer(json);
    }

    /** The page after the picture code setting came back with the given open value. */
    private Activity page(int open) throws Exception {
        // The page requests the picture-code setting while it opens, and awaitReply waits until
        // that request has been answered before the page is returned.
        reply("{\"ret\":0,\"data\":{\"open\":" + open + "}}");
        Activity page = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        server.awaitReply();
        return page;
    }

    @Test
    public void withNoOneClickLoginThePageLogsInBySmsCode() throws Exception {
        // One-click login must be unavailable in this environment for the page to fall back to the
        // SMS form checked here.
        assertFalse(OneClickLoginUtil.isAvailable(RuntimeEnvironment.getApplication()));
        Activity page = page(0);
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        reply("{\"ret\":0,\"text\":\"验证码已发送\"}");
        Button sms = page.findViewById(R.id.btn_sms);
        sms.performClick();
        server.awaitReply();
        // Index 0 is the code request, because reply started a new server whose form list began
        // empty.
        assertTrue(server.forms.get(0).contains("phone=13800000000"));
        // After sending, the button shows a 90-second countdown and stops taking clicks.
        assertEquals("(90)重新发送", sms.getText().toString());
        assertFalse(sms.isClickable());

        ((EditText) page.findViewById(R.id.et_verify_code)).setText("123456");
        reply(USER);
        page.findViewById(R.id.btn_login).performClick();
        server.awaitReply();
        // The page acts on the login reply after a delay, so the looper clock is moved one second
        // before the user and finish state are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.forms.get(0).contains("verifyCode=123456"));
        assertEquals(7, UserManager.getInstance().getUid());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theFormsRules() throws Exception {
        // With open 1, the picture-code row shows, and the SMS button stays unclickable until the
        // picture-code field has text.
        Activity page = page(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_check).getVisibility());
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        assertFalse(page.findViewById(R.id.btn_sms).isClickable());
        ((EditText) page.findViewById(R.id.et_check)).setText("ab12");
        assertTrue(page.findViewById(R.id.btn_sms).isClickable());

        page.findViewById(R.id.btn_login).performClick();
        // With no code typed, login only shows a toast and sends nothing.
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_verify_code)).setText("000000");
        reply("{\"ret\":1,\"text\":\"验证码错误\"}");
        page.findViewById(R.id.btn_login).performClick();
        // While the login request is in flight, the phone field is disabled. Once the ret 1 reply
        // is handled it is enabled again, and no user is logged in.
        assertFalse(page.findViewById(R.id.et_phone).isEnabled());
        server.awaitReply();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.findViewById(R.id.et_phone).isEnabled());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theUserInfoPageCreatesTheOneClickAccount() throws Exception {
        // The record id, masked phone and carrier name arrive as extras, and the page shows the
        // phone with the carrier name shortened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneClickLoginUserInfoActivity.class)
                .putExtra("umeng_record_id", "r1").putExtra("phone", "138****0000").putExtra("carrierName", "移动认证服务");
        Activity page = Robolectric.buildActivity(OneClickLoginUserInfoActivity.class, intent).setup().get();
        assertEquals("138****0000 移动", ((TextView) page.findViewById(R.id.tv_phone_oneclick_userinfo)).getText().toString());
        ((EditText) page.findViewById(R.id.et_username_oneclick_userinfo)).setText("amy");
        // A username alone leaves Next unclickable. Picking the female label is the remaining
        // choice before Next sends the form.
        assertFalse(page.findViewById(R.id.btn_next_oneclick_userinfo).isClickable());
        page.findViewById(R.id.tv_female_label_oneclick_userinfo).performClick();

        reply(USER);
        page.findViewById(R.id.btn_next_oneclick_userinfo).performClick();
        server.awaitReply();
        assertTrue(server.forms.get(0).contains("umeng_record_id=r1"));
        // Female is sent as gender 2, and the same value is passed to RegistUploadAvatarActivity
        // under regist_key_gender.
        assertTrue(server.forms.get(0).contains("gender=2"));
        assertEquals(7, UserManager.getInstance().getUid());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RegistUploadAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("regist_key_gender", 0));
    }
}
