package api;

import com.pelmevex.app107059.entity.MyMeetListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The "my meet" lists: type 2 liked each other, 1 I liked, 0 liked me, 3 special reminders.
 */
public interface MyMeetApi {

    /**
     * type picks one of the four lists named above. page and filter are passed through as given.
     */
    @GET("user/my-meet")
    Call<BaseEntity<MyMeetListEntity>> getMyMeetList(@Query("type") int type, @Query("page") int page, @Query("filter") int filter);
}
