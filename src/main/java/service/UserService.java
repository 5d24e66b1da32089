package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * User relation requests on the app's server.
 */
public interface UserService {

    /** 拉黑用户 */
    @FormUrlEncoded
    @POST("user/shield")
    Call<BaseEntity<Object>> shieldUser(@Field("uid") int uid);

    /** 登录、注册页的提示 */
    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();
}
