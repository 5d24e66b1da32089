/*
 * Carries on a third-party registration once AccountUtil.logout reports back. On success and on
 * failure alike, it stores the third-party binding and user data for the new account, requests the
 * IM account for its user id, and opens RegistUploadAvatarActivity in "third" mode. Avatar and
 * gender come from the UserInfoSubmitCallback that sent the request. The user data comes from the
 * registration response.
 */
package com.pelmevex.app107059.activity.login;

import android.content.Intent;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.util.AccountUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

public class ImLoginCallback implements AccountUtil.LoginCallback {
    private final UserInfoSubmitCallback submitCallback;
    private final UserDataEntity userData;

    public ImLoginCallback(UserInfoSubmitCallback submitCallback, UserDataEntity userData) {
        this.submitCallback = submitCallback;
        this.userData = userData;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        // This also runs on failure, so a failed logout still saves the new account and the flow
        // goes on. The two paths differ only in which context getter builds the Intent, and both
        // getters return the activity's mContext.
        AccountUtil.saveThirdLoginInfo(
                userData,
                submitCallback.thirdPartyType,
                submitCallback.openId,
                submitCallback.unionId
        );
        AccountUtil.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getSuccessContext(submitCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", submitCallback.avatar);
        intent.putExtra("regist_key_gender", submitCallback.gender);
        intent.putExtra("type", "third");
        submitCallback.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String err) {
        AccountUtil.saveThirdLoginInfo(
                userData,
                submitCallback.thirdPartyType,
                submitCallback.openId,
                submitCallback.unionId
        );
        AccountUtil.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getFailureContext(submitCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", submitCallback.avatar);
        intent.putExtra("regist_key_gender", submitCallback.gender);
        intent.putExtra("type", "third");
        submitCallback.activity.startActivity(intent);
    }
}
