/*
 * Handles the OK button of the dialog PhoneCheckCallback shows for result 705: it clears the phone
 * field and closes the dialog, and on the image-code path it also fetches a new captcha and clears
 * both code fields.
 */
package com.pelmevex.app107059.activity.login;

import android.view.View;

public class ConfirmDialogListener implements View.OnClickListener {
    public final PhoneCheckCallback callback;

    public ConfirmDialogListener(PhoneCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.etPhone.setText("");
        callback.activity.confirmDialog.dismiss();
        // fromSmsCode is false only for requests sent with an image code, so only those need a
        // fresh captcha.
        if (!this.callback.fromSmsCode) {
            callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey);
            callback.activity.etChecksms.setText("");
            callback.activity.etCheck.setText("");
        }
    }
}
