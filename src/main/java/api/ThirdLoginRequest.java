package api;

import com.pelmevex.app107059.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sign-up and login requests on the app's server.
 */
public interface ThirdLoginRequest {

    /** Whether an image code is asked, for the session key sessKey (empty: a new session). */
    @FormUrlEncoded
    @POST("user/image-captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImgVerifyCode(@FieldMap Map<String, Object> params);

    /** The same request, as the phone page names it. */
    @FormUrlEncoded
    @POST("user/image-captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getParams(@FieldMap Map<String, Object> params);

    /** Sends an SMS code to phone (type 0: sign-up), with the image code and its sessKey. */
    @FormUrlEncoded
    @POST("user/send-sms-code")
    Call<BaseEntity<String>> sendSmsCode(@FieldMap Map<String, Object> params);

    /** Creates the account: username, password (base64), gender, phone, code, sessKey... */
    @FormUrlEncoded
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@FieldMap Map<String, Object> params);

    /** Image code of the SMS login page, as that page names the request. */
    @FormUrlEncoded
    @POST("user/image-captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@FieldMap Map<String, Object> params);

    /** The same request, as the phone binding page names it. */
    @FormUrlEncoded
    @POST("user/image-captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getWithParams(@FieldMap Map<String, Object> params);

    /** Sends an SMS code to phone (type 0), as the SMS login page names it. */
    @FormUrlEncoded
    @POST("user/send-sms-code")
    Call<BaseEntity<String>> requestSmsCode(@FieldMap Map<String, Object> params);

    /** The same request, as the phone binding page names it. */
    @FormUrlEncoded
    @POST("user/send-sms-code")
    Call<BaseEntity<String>> withParams(@FieldMap Map<String, Object> params);

    /** Logs in with username and password (base64, encode 1). */
    @FormUrlEncoded
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> postForm(@FieldMap Map<String, Object> params);

    /** Logs in with phone and verifyCode. */
    @FormUrlEncoded
    @POST("user/sms-login")
    Call<BaseEntity<UserDataEntity>> loginBySms(@FieldMap Map<String, Object> params);

    /** Logs in with a platform's ids (thirdPartyType, openId, unionId, nickname); ret 1008: no account yet. */
    @FormUrlEncoded
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> post(@FieldMap Map<String, Object> params);

    /** The same request, as the third-party login helper names it. */
    @FormUrlEncoded
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> params(@FieldMap Map<String, Object> params);

    /** Checks phone and verifyCode before a platform account is tied to that phone. */
    @FormUrlEncoded
    @POST("user/third-bind-phone")
    Call<BaseEntity<String>> postWithParams(@FieldMap Map<String, Object> params);

    /** Creates the account of a platform login: its ids, username, gender, phone... */
    @FormUrlEncoded
    @POST("user/third-register")
    Call<BaseEntity<UserDataEntity>> thirdRegister(@FieldMap Map<String, Object> params);

    /** Creates the account of a one-click verified phone: username, gender, umeng_record_id... */
    @FormUrlEncoded
    @POST("user/one-click-register")
    Call<BaseEntity<UserDataEntity>> oneClickRegister(@FieldMap Map<String, Object> params);
}
