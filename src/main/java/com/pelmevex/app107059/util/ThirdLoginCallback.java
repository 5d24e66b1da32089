/*
 * Handles the server reply to the third-party login request sent by
 * ThirdLoginHelper.requestThirdLogin, carrying the platform identity gathered during
 * authorization. A zero return code saves the returned user as the logged-in account, either
 * directly or after AccountUtil.login through ThirdLoginDataCallback. Code 1008 sends the user to
 * a phone-binding or profile screen, with the identity in intent extras. onAfter closes the
 * helper's progress dialog, and the helper's finishOnLogin flag decides whether the activity is
 * finished.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app107059.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app107059.activity.login.ThirdLoginFillUserInfoActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.OneClickUtils;
import com.qianfanyun.base.util.UserDataUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import callback.ApiCallback;
import config.AppConfig;
import retrofit2.Call;
import account.UserManager;

public class ThirdLoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * These values are copied from the helper at request time and read back by
     * ThirdLoginDataCallback; thirdPartyType is the helper's mapped type, such as qq, wechat or
     * sinaweibo.
     */
    public final String thirdPartyType;
    public final String openId;
    public final String unionId;
    public final ThirdLoginHelper helper;
    public final String nickname;
    public final String gender;
    public final String userIcon;

    public ThirdLoginCallback(ThirdLoginHelper helper, String thirdPartyType, String openId, String unionId, String nickname, String gender, String user_icon) {
        this.helper = helper;
        this.thirdPartyType = thirdPartyType;
        this.openId = openId;
        this.unionId = unionId;
        this.nickname = nickname;
        this.gender = gender;
        this.userIcon = user_icon;
    }

    @Override
    public void onAfter() {
        helper.dismissProgress();
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable th, int httpCode) {
        new StringBuilder().append("onFail:").append(httpCode);
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> basicEntity, int httpCode) {
        new StringBuilder().append("onOtherRet:").append(httpCode);
        // Code 1008 is the only other return code acted on here; the reply's data supplies the
        // username extra.
        if (basicEntity.getRet() == 1008) {
            // The helper's context is cast here, so it must be an Activity or this throws
            // ClassCastException.
            Activity context = (Activity) ThirdLoginHelper.getContext(helper);
            String username = basicEntity.getData().getNickname();
            Intent intent = null;
            // Login mode 1 sends the user to bind a phone, through one-click verification when the
            // device supports it; any other mode opens the fill-user-info screen, marked as coming
            // from phone.
            if (AppConfig.getInstance().getLoginMode() == 1) {
                //根据配置跳转不同的绑定三方登录的界面
                if (OneClickUtils.isSupported(ThirdLoginHelper.getContext(helper))) {//进入授权登录绑定手机
                    intent = new Intent(ThirdLoginHelper.getContext(helper), OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "third_bindphone");
                } else {//不支持授权登录时跳转绑定手机界面
                    intent = new Intent(ThirdLoginHelper.getContext(helper), ThirdLoginBindPhoneActivity.class);
                }
            } else {
                intent = new Intent(ThirdLoginHelper.getContext(helper), ThirdLoginFillUserInfoActivity.class);
                intent.putExtra("comeType", "phone");
            }

            // These keys match the bundle keys that ThirdLoginHelper fills. username comes from
            // the server reply, while nickname comes from the platform.
            intent.putExtra("third_login_open_id", openId);
            intent.putExtra("third_login_type", thirdPartyType);
            intent.putExtra("third_login_username", username);
            intent.putExtra("third_login_unionId", unionId);
            intent.putExtra("third_login_nickname", nickname);
            intent.putExtra("third_login_gender", gender);
            intent.putExtra("third_login_usericon", userIcon);

            // A toast with the server text appears only when no result handler is set on the
            // helper.
            if (ThirdLoginHelper.getResultHandler(helper) == null) {
                Toast.makeText(ThirdLoginHelper.getContext(helper), "" + basicEntity.getText(), Toast.LENGTH_SHORT).show();
            }
            context.startActivity(intent);
            if (ThirdLoginHelper.isFinishOnLogin(helper)) {
                context.finish();
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> basicEntity) {
        // Only return code 0 is handled; for any other value this method does nothing.
        if (basicEntity.getRet() == 0) {
            // Maps the request type to the storage name: qq and wechat stay as they are, sinaweibo
            // becomes sina, and any other type saves under an empty name.
            String platType = "";
            if ("qq".equals(thirdPartyType)) {
                platType = "qq";
            } else if ("wechat".equals(thirdPartyType)) {
                platType = "wechat";
            } else if ("sinaweibo".equals(thirdPartyType)) {
                platType = "sina";
            }
            UserDataEntity userData = basicEntity.getData();

            UserDataUtils.saveThirdLoginData(ThirdLoginHelper.getContext(helper), userData, platType);

            // When a user is already logged in, AccountUtil.login runs first and
            // ThirdLoginDataCallback does the saving on either outcome; otherwise the same four
            // saving steps run at once.
            if (UserManager.getInstance().isLoggedIn()) {
                AccountUtil.login(
                        new ThirdLoginDataCallback(this, userData));
            } else {
                AccountUtil.saveUserData(userData, thirdPartyType, openId, unionId);
                AccountUtil.saveThirdLoginType(thirdPartyType, userData.getUser_id());
                AccountUtil.saveLoginUser(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                if (ThirdLoginHelper.isFinishOnLogin(helper)) {
                    ThirdLoginHelper.getActivity(helper).finish();
                }
            }
        }
    }
}
