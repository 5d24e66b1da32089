/*
 * Walks young mode's password and guardian screens: setting a password, confirming it, entering
 * guardian details, verifying them and resetting the password. Each page is driven through its
 * generated binding class. The password pages react as soon as text is set, with no button tap.
 * setUp turns young mode off and clears the stored password so each test starts with neither. The
 * state checked lives in the static AppStatus.isYoungMode, in MMKV and in YoungModeManager.
 */
package com.pelmevex.app107059.activity.Setting.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app107059.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app107059.databinding.ActivityConfirmYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivityGuardianInfoBinding;
import com.pelmevex.app107059.databinding.ActivityResetConfirmYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivityResetYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivitySetYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivityVerifyGuardianInfoBinding;
import com.pelmevex.app107059.util.YoungModeManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appinfo.AppStatus;

/**
 * Young mode: its password set and confirmed, the guardian pages, and the password reset through them.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {

    @Before
    public void setUp() {
        AppStatus.isYoungMode = false;
        YoungModeManager.clearPassword();
    }

    /**
     * Class name of the activity the page started next; throws a NullPointerException if none was
     * started.
     */
    private static String nextScreen(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void youngModeGoesOnWithAConfirmedPasswordAndAWrongConfirmationIsRefused() {
        SetYoungModePasswordActivity set = Robolectric.buildActivity(SetYoungModePasswordActivity.class).setup().get();
        ((ActivitySetYoungPasswordBinding) set.m()).b.setText("1234");
        // Setting the four digits alone finishes the set page and starts the next page with the
        // password extra, which the confirm page is then opened with.
        assertTrue(set.isFinishing());
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals("1234", next.getStringExtra("password"));

        ConfirmYoungModePasswordActivity confirm = Robolectric.buildActivity(ConfirmYoungModePasswordActivity.class, next).setup().get();
        ActivityConfirmYoungPasswordBinding binding = (ActivityConfirmYoungPasswordBinding) confirm.m();
        // A mismatch of 1235 against 1234 shows a hint, empties the typed text and leaves young
        // mode off with the page open.
        binding.b.setText("1235");
        assertEquals(View.VISIBLE, binding.f.getVisibility());
        assertEquals("", binding.b.getText().toString());
        assertFalse(AppStatus.isYoungMode);
        assertFalse(confirm.isFinishing());

        // The matching code turns young mode on, stores the useBaseFunctionMode flag and the
        // password, and opens BaseFunctionActivity.
        binding.b.setText("1234");
        assertTrue(AppStatus.isYoungMode);
        assertTrue(MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false));
        assertEquals("1234", YoungModeManager.getPassword());
        assertEquals(BaseFunctionActivity.class.getName(), nextScreen(confirm));
    }

    @Test
    public void theGuardianPagesTurnItOnAndLetThePasswordBeReset() {
        GuardianInfoActivity guardian = Robolectric.buildActivity(GuardianInfoActivity.class).setup().get();
        ActivityGuardianInfoBinding info = (ActivityGuardianInfoBinding) guardian.m();
        info.c.setText("张三");
        // This ID number is refused with a format message; the one set next, differing only in its
        // last character, is accepted and turns young mode on.
        info.b.setText("110105194912310021");
        info.f.performClick();
        assertEquals("身份证格式不正确", info.h.getText().toString());
        assertFalse(AppStatus.isYoungMode);
        info.b.setText("11010519491231002X");
        info.f.performClick();
        assertTrue(AppStatus.isYoungMode);
        assertEquals(BaseFunctionActivity.class.getName(), nextScreen(guardian));

        // Writing the MMKV key directly sets the password that YoungModeManager reads back, as the
        // next line checks.
        MMKV.defaultMMKV().putString("young_mode_password", "1234");
        assertEquals("1234", YoungModeManager.getPassword());
        VerifyGuardianInfoActivity verify = Robolectric.buildActivity(VerifyGuardianInfoActivity.class).setup().get();
        ActivityVerifyGuardianInfoBinding check = (ActivityVerifyGuardianInfoBinding) verify.m();
        // Verification is checked against the details entered on the guardian page: changing only
        // this first text fails and keeps the page open, and restoring it opens the reset page.
        check.c.setText("李四");
        check.b.setText("11010519491231002X");
        check.f.performClick();
        assertEquals(View.VISIBLE, check.h.getVisibility());
        assertFalse(verify.isFinishing());
        check.c.setText("张三");
        check.f.performClick();
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(ResetYoungModePasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetYoungModePasswordActivity reset = Robolectric.buildActivity(ResetYoungModePasswordActivity.class, next).setup().get();
        ((ActivityResetYoungPasswordBinding) reset.m()).b.setText("5678");
        next = shadowOf(reset).getNextStartedActivity();
        ResetConfirmYoungModePasswordActivity again = Robolectric.buildActivity(ResetConfirmYoungModePasswordActivity.class, next).setup().get();
        ((ActivityResetConfirmYoungPasswordBinding) again.m()).b.setText("5678");
        assertTrue(again.isFinishing());
        assertEquals("5678", YoungModeManager.getPassword());
    }
}
