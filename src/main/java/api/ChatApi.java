package api;

import com.pelmevex.app107059.entity.NoticeEntity;
import com.pelmevex.app107059.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app107059.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app107059.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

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

    /** The greetings uid may be sent. */
    @GET("chat/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /** Greets uid with greeting hiId; type 1 from the dating pages. */
    @GET("chat/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("hi_id") int hiId, @Query("type") int type);

    /** The viewer's position, for the distances shown on cards. */
    @GET("chat/upload-location")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> uploadLocation(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /** Cards after lastUserId. */
    @GET("chat/meet-list")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetList(@Query("page") int page, @Query("last_user_id") int lastUserId);

    /** Cards again from the start, once the list ran out. */
    @GET("chat/meet-list-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetListAgain(@Query("page") int page);

    /** like 1 likes the user, 0 passes; isPage 2 when the list started over. */
    @GET("chat/meet-choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> choosePaiFriend(@Query("uid") int uid, @Query("like") int like,
                                                                               @Query("type") int type, @Query("is_page") int isPage);
}
