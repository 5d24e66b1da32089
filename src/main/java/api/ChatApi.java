package api;

import com.pelmevex.app107059.entity.pai.PaiFriendChooseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Chat and greeting endpoints of the app's server.
 */
public interface ChatApi {

    /** Suggested friends of uid: a page of count users. */
    @GET("chat/friend-choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> getFriendChooseData(@Query("uid") int uid, @Query("page") int page,
                                                                                   @Query("count") int count, @Query("type") int type);
}
