package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Greeting a matched user straight from the pairing screen.
 */
public interface SayHiApi {

    /**
     * uid is the matched user being greeted; the reply's data is left untyped.
     */
    @FormUrlEncoded
    @POST("chat/pair-say-hi")
    Call<BaseEntity<Object>> sayHi(@Field("uid") int uid);
}
