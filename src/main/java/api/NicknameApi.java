/*
 * Sends the dating nickname as a form field and answers with the server's reply, whose data is
 * untyped.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The dating nickname on the app's server.
 */
public interface NicknameApi {

    @FormUrlEncoded
    @POST("user/make-friends/nickname")
    Call<BaseEntity<Object>> updateNickname(@Field("nickname") String nickname);
}
