package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.UsersEntity;
import com.pelmevex.app107059.entity.login.UserStatusEntity;
import com.pelmevex.app107059.entity.login.VerifyCodeEntiry;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 账号相关的请求：图形验证码设置、短信验证码、短信登录、用户状态
 */
public class ApiRequest2<T> {

    /** Whether a picture code is asked before an SMS code (data.open). */
    public void getVerifyCodeConfig(ResultCallback<VerifyCodeEntiry> callback) {
        // An empty form is sent, not null.
        RequestHelper.send("user/image-captcha", new LinkedHashMap<String, Object>(), VerifyCodeEntiry.class, callback);
    }

    /** Sends an SMS login code (type 2) to phone; checkCode: the picture code, when one is asked. */
    public void requestSmsCode(String phone, String checkCode, ResultCallback<SimpleReplyEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("phone", phone);
        // The picture code goes as "code"; quickLogin sends its SMS code under "verifyCode".
        form.put("code", checkCode);
        // 2 requests a login code, as described above.
        form.put("type", 2);
        RequestHelper.send("user/send-sms-code", form, SimpleReplyEntity.class, callback);
    }

    /** Logs in with phone and the SMS code. */
    public void quickLogin(String phone, String code, ResultCallback<UsersEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("phone", phone);
        // The SMS code field is "verifyCode", not the "code" that requestSmsCode uses for the
        // picture code.
        form.put("verifyCode", code);
        RequestHelper.send("user/sms-login", form, UsersEntity.class, callback);
    }

    /**
     * type is sent as given, with no check.
     */
    public void getUserStatus(int type, ResultCallback<UserStatusEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("type", type);
        RequestHelper.send("user/status", form, UserStatusEntity.class, callback);
    }
}
