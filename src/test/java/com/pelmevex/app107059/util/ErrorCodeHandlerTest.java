/*
 * Checks how ErrorCodeHandler treats server error codes in a live activity. Code 80001 shows a
 * dialog whose confirm button opens the blacklist page and closes the dialog; code 80002 shows a
 * toast. Other codes return false and show nothing, and a handled code with an empty message
 * returns true without showing a dialog.
 */
package com.pelmevex.app107059.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.BlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeHandlerTest {

    @Test
    public void settingsCodeOpensTheBlacklistFromTheDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // True means the handler took the code and the caller need not show anything itself.
        assertTrue(ErrorCodeHandler.handleErrorCode(activity, 80001, "对方已被你拉黑"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("对方已被你拉黑", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        Button confirm = dialog.findViewById(R.id.btn_dialog_ok);
        assertEquals("去设置", confirm.getText().toString());
        confirm.performClick();
        // Clicking confirm starts the blacklist page and closes the dialog.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastCodeToastsAndOtherCodesAreLeftToTheCaller() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(ErrorCodeHandler.handleErrorCode(activity, 80002, "操作太频繁"));
        assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());
        // Code 500 is not handled: false comes back and no further toast is shown, so the count
        // stays at 1.
        assertFalse(ErrorCodeHandler.handleErrorCode(activity, 500, "别的错误"));
        assertEquals(1, ShadowToast.shownToastCount());
        // handled codes with an empty message show nothing
        assertTrue(ErrorCodeHandler.handleErrorCode(activity, 80001, ""));
        // No dialog exists, since Robolectric resets shown dialogs between tests and this call
        // opened none.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
