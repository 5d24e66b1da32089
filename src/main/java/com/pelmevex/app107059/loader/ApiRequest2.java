package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.login.UserStatusEntity;
import com.pelmevex.app107059.entity.login.VerifyCodeEntiry;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 账号相关的请求：图形验证码设置、用户状态
 */
public class ApiRequest2<T> {

    /** Whether a picture code is asked before an SMS code (data.open). */
    public void getVerifyCodeConfig(ResultCallback<VerifyCodeEntiry> callback) {
        RequestHelper.send("user/image-captcha", new LinkedHashMap<String, Object>(), VerifyCodeEntiry.class, callback);
    }

    public void getUserStatus(int type, ResultCallback<UserStatusEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("type", type);
        RequestHelper.send("user/status", form, UserStatusEntity.class, callback);
    }
}
