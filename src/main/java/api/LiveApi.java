package api;

import com.pelmevex.app107059.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Live endpoints of the app's server.
 */
public interface LiveApi {

    /** Opens a live room for the logged-in user: its id and push address. */
    @POST("live/start")
    Call<BaseEntity<LiveEntity>> startLive();

    /** Ends live live_id: the gifts and viewers it had. */
    @FormUrlEncoded
    @POST("live/finish")
    Call<BaseEntity<LiveEntity>> finishLive(@Field("live_id") int liveId);
}
