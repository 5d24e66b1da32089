package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Removes a user from the viewer's meet records.
 */
public interface DeleteMeetApi {

    /**
     * The uid is sent as a form field, the user taken out of the records.
     */
    @FormUrlEncoded
    @POST("user/meet-delete")
    Call<BaseEntity<Void>> deleteMeet(@Field("uid") int uid);
}
