package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's tasks on the app's server.
 */
public interface TaskApi {

    /**
     * Reports task taskId as finished; the reply's data is left untyped.
     */
    @FormUrlEncoded
    @POST("task/finish")
    Call<BaseEntity<Object>> finishTask(@Field("task_id") int taskId);
}
