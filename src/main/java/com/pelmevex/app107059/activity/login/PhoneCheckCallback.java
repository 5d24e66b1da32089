/*
 * Receives the server's reply to the phone check that sends an SMS code, and updates the
 * bind-phone screen from it. A zero result starts the resend countdown. Result 705 shows an
 * OK-only dialog whose button is wired to ConfirmDialogListener. Any other non-zero result on the
 * image-code path (fromSmsCode false) reloads the captcha and clears both code fields. The
 * activity's sending spinner is dismissed in onAfter.
 */
package com.pelmevex.app107059.activity.login;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtil;

import callback.ApiCallback;

import retrofit2.Call;

public class PhoneCheckCallback extends ApiCallback<BaseEntity<String>> {
    public final boolean fromSmsCode;
    public final ThirdLoginBindPhoneActivity activity;

    public PhoneCheckCallback(ThirdLoginBindPhoneActivity activity, boolean fromSmsCode) {
        this.activity = activity;
        this.fromSmsCode = fromSmsCode;
    }

    @Override
    public void onSuc(BaseEntity<String> data) {
        // Only ret 0 starts the countdown; updateGetMessageState ignores this call while a
        // countdown is already running.
        if (data.getRet() == 0) {
            activity.updateGetMessageState(ThirdLoginBindPhoneActivity.STATE_COUNTDOWN);
        }
    }

    @Override
    public void onOtherRet(BaseEntity<String> data, int ret) {
        String msg = data.getText();
        // 705: the phone number is already registered
        if (705 == ret) {
            if (StringUtil.isEmpty(msg)) {
                msg = "该手机已被注册";
            }
            activity.confirmDialog.showWithOkOnly(msg, "确定");
            activity.confirmDialog.getOkButton().setOnClickListener(new ConfirmDialogListener(this));
            // The used captcha is replaced at once, before the user taps OK, and the OK listener
            // then fetches yet another one.
            if (!fromSmsCode) {
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
            }
        } else {
            if (!fromSmsCode) {
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
                activity.etChecksms.setText("");
                activity.etCheck.setText("");
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable ex, int code) {

    }

    @Override
    public void onAfter() {
        activity.sendSmsDialog.dismiss();
    }
}
