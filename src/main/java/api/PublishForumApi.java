package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Publishing and user endpoints of the app's server.
 */
public interface PublishForumApi {

    /** The user's face authentication status. */
    @GET("user/face-auth-result")
    Call<BaseEntity<FaceAuthResultEntity>> getFaceAuthResult(@Query("type") int type);
}
