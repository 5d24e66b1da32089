/*
 * Handles the reply to the third-party registration request sent by
 * ThirdLoginFillUserInfoActivity.postRegistration. A transport failure re-enables the form. A ret
 * of 10004 shows a dialog that ends the login flow, and any other non-success ret re-enables the
 * form. A ret of 0 completes the login. The fields carry the third-party ids, avatar and gender
 * from the request, so the success path can save the binding and pass them on to
 * RegistUploadAvatarActivity, either directly or after a logout through ImLoginCallback.
 */
package com.pelmevex.app107059.activity.login;

import android.content.Intent;

import dialog.SingleButtonDialog;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.util.AccountUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.LoginHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import callback.ApiCallback;
import account.UserManager;

import retrofit2.Call;

public class UserInfoSubmitCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * Package-private so that DismissAndExitListener and ImLoginCallback can read them.
     */
    final ThirdLoginFillUserInfoActivity activity;
    final String thirdPartyType;
    final String openId;
    final String unionId;
    final String avatar;
    final int gender;

    public UserInfoSubmitCallback(ThirdLoginFillUserInfoActivity activity, String thirdPartyType, String openId, String unionId, String avatar, int gender) {
        this.activity = activity;
        this.thirdPartyType = thirdPartyType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
        activity.setViewEnableStatus(true);
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> returnBean, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        //验证码已失效
        if (ret == 10004) {
            SingleButtonDialog singleButtonDialog = new SingleButtonDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            singleButtonDialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
            // The OK button's listener dismisses the dialog, posts LoginFinishEvent and finishes
            // the activity; the form stays disabled on this path.
            singleButtonDialog.getOkButton().setOnClickListener(new DismissAndExitListener(this, singleButtonDialog));
        } else {
            // Any other non-zero code leaves the user on the form with the inputs usable again.
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> returnBean) {
        int ret = returnBean.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (ret == 0) {
            // Maps thirdPartyType to the source name for LoginHelper: "qq" and "wechat" pass
            // through, "sinaweibo" becomes "sina", and anything else stays "".
            String somethingName = "";
            if ("qq".equals(thirdPartyType)) {
                somethingName = "qq";
            } else if ("wechat".equals(thirdPartyType)) {
                somethingName = "wechat";
            } else if ("sinaweibo".equals(thirdPartyType)) {
                somethingName = "sina";
            }
            UserDataEntity dataEntity = returnBean.getData();
            LoginHelper.handleLoginSuccess(ThirdLoginFillUserInfoActivity.getUserContext(activity), dataEntity, somethingName);
            // If a session is already active, the old account is logged out first, and
            // ImLoginCallback saves and navigates when that completes. Otherwise the same
            // save-and-open steps run here at once.
            if (UserManager.getInstance().isLogin()) {
                AccountUtil.logout(new ImLoginCallback(this, dataEntity));
            } else {
                AccountUtil.saveThirdLoginInfo(
                        dataEntity,
                        thirdPartyType,
                        openId,
                        unionId
                );
                AccountUtil.saveUserData(dataEntity);
                LoginActivity.getImAccount(false, dataEntity.getUser_id());
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getIntentContext(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }
}
