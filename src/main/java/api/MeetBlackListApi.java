package api;

import com.pelmevex.app107059.entity.MeetBlackListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dating blacklist: the users the viewer has blocked from meeting them.
 */
public interface MeetBlackListApi {

    /**
     * One page of the dating blacklist. Its entries are removed one at a time with
     * removeMeetBlack, whose uid is a String.
     */
    @GET("user/make-friends/black-list")
    Call<BaseEntity<MeetBlackListEntity>> getMeetBlackList(@Query("page") int page);

    /** Takes uid off the dating blacklist. */
    @FormUrlEncoded
    @POST("user/make-friends/black-remove")
    Call<BaseEntity<Void>> removeMeetBlack(@Field("uid") String uid);
}
