package com.pelmevex.app107059.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;

@RunWith(RobolectricTestRunner.class)
public class CcbWhiteConfirmDialogTest {

    /**
     * UserManager is a singleton, so a user saved here would still be logged in for the next test
     * unless logged out.
     */
    @After
    public void logout() {
        UserManager.getInstance().logout();
    }

    @Test
    public void privacyTickFlipsAndTheAgreementOpensInTheWebPage() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(9);
        user.setUsername("小明");
        user.setPhone("13812345678");
        UserManager.getInstance().saveUserData(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CcbWhiteConfirmDialog dialog = new CcbWhiteConfirmDialog(activity);
        dialog.setAgreementContent("建行生活", "获取你的手机号");
        dialog.show();
        // The phone number is masked to its first three and last four digits: 13812345678 shows as
        // 138****5678.
        assertEquals("138****5678", dialog.getBinding().tvPhone.getText().toString());
        assertEquals("建行生活", dialog.getBinding().tvH5Name.getText().toString());

        assertFalse(dialog.isPrivacyChecked());
        dialog.getBinding().imvPrivacy.performClick();
        assertTrue(dialog.isPrivacyChecked());
        // The tick's picture follows the checked state; this compares the resource the drawable
        // was created from.
        assertEquals(R.mipmap.ic_privacy_selected, shadowOf(dialog.getBinding().imvPrivacy.getDrawable()).getCreatedFromResId());
        dialog.getBinding().imvPrivacy.performClick();
        assertFalse(dialog.isPrivacyChecked());

        dialog.getBinding().tvAgreement.performClick();
        // The agreement link opens the bundled asset page in the app's own web view.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/ccbagreement.html", page.getStringExtra("url"));
    }
}
