/*
 * Closes the given dialog, posts a LoginFinishEvent on the application bus and finishes the
 * activity held by the submit callback, all when the dialog's OK button is clicked.
 */
package com.pelmevex.app107059.activity.login;

import android.view.View;

import dialog.SingleButtonDialog;

import com.pelmevex.app107059.MyApplication;

import event.LoginFinishEvent;

public class DismissAndExitListener implements View.OnClickListener {
    private final UserInfoSubmitCallback submitCallback;
    private final SingleButtonDialog dialog;

    public DismissAndExitListener(UserInfoSubmitCallback submitCallback, SingleButtonDialog dialog) {
        this.submitCallback = submitCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new LoginFinishEvent());
        submitCallback.activity.finish();
    }
}
