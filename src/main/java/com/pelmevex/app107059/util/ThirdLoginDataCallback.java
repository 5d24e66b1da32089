/*
 * Receives the outcome of the AccountUtil.login call started by ThirdLoginCallback, then stores
 * the third-party user. It saves the account data, the login type and the current user, fetches
 * the IM account, and finishes the helper's activity when asked. Success and failure run the same
 * steps in the same order, so a failed login still leaves the returned user saved.
 */
package com.pelmevex.app107059.util;

import com.pelmevex.app107059.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

public class ThirdLoginDataCallback implements AccountUtil.LoginCallback {
    public final ThirdLoginCallback callback;
    public final UserDataEntity userData;

    public ThirdLoginDataCallback(ThirdLoginCallback callback, UserDataEntity userData) {
        this.callback = callback;
        this.userData = userData;
    }

    /**
     * Nothing is needed when the login starts.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String msg) {
        AccountUtil.saveUserData(userData, callback.thirdPartyType, callback.openId, callback.unionId);
        AccountUtil.saveThirdLoginType(callback.thirdPartyType, userData.getUser_id());
        AccountUtil.saveLoginUser(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        if (ThirdLoginHelper.isFinishOnLogin(callback.helper)) {
            ThirdLoginHelper.getActivity(callback.helper).finish();
        }
    }

    @Override
    public void onSuccess() {
        AccountUtil.saveUserData(userData, callback.thirdPartyType, callback.openId, callback.unionId);
        AccountUtil.saveThirdLoginType(callback.thirdPartyType, userData.getUser_id());
        AccountUtil.saveLoginUser(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        if (ThirdLoginHelper.isFinishOnLogin(callback.helper)) {
            ThirdLoginHelper.getActivity(callback.helper).finish();
        }
    }
}
