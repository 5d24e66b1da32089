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
}
