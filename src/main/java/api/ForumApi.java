package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Forum endpoints of the app's server.
 */
public interface ForumApi {

    /** Uploads the stored thread previews, a JSON array. */
    @FormUrlEncoded
    @POST("forum/preview-upload")
    Call<BaseEntity<String>> uploadPreviews(@Field("datas") String datas);
}
