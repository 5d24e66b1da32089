package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.BaseResultEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 找回密码的请求：发短信验证码、重设密码
 */
public class PagedDataLoader<T> {

    /** Sets a new password with the SMS code (and the picture code, empty when none is asked). */
    public void resetPassword(String picCode, String code, String password, ResultCallback<BaseResultEntity> callback) {
        // A null picCode also goes out as an empty captcha field, because nulls become "". The
        // password is sent in the form body as given.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("captcha", picCode);
        form.put("code", code);
        form.put("password", password);
        RequestHelper.send("user/reset-password", form, BaseResultEntity.class, callback);
    }

    /** Sends an SMS code of the given type to the user's bound phone. */
    public void requestSmsCode(int type, String picCode, ResultCallback<BaseResultEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        // The SMS request uses the same "captcha" field name for the picture code as the reset
        // does.
        form.put("type", type);
        form.put("captcha", picCode);
        RequestHelper.send("user/send-sms-code", form, BaseResultEntity.class, callback);
    }
}
