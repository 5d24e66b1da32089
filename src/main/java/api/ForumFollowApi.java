package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Pai (short post and video) endpoints of the app's server.
 */
public interface ForumFollowApi {

    /** Likes a Pai post, or unlikes it when it is liked. */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> likePai(@Field("target_id") String targetId, @Field("like_video") int likeVideo, @Field("type") int type);

    /** The video detail pages: the named post (target type 1 thread, 2 Pai) first. */
    @GET("pai/video-detail")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getVideoDetail(@Query("mode") int mode, @Query("target_type") int targetType,
                                                              @Query("target_id") String targetId, @Query("relate_id") int relateId,
                                                              @Query("cursor") String cursor, @Query("scenario") String scenario);

    /** The replies of a Pai post. */
    @GET("pai/reply-list")
    Call<BaseEntity<List<PaiReplyCallBackEntity.Comment>>> getReplyList(@Query("target_id") int targetId);

    /** Replies to a Pai post (reply_id 0) or to one of its replies. */
    @FormUrlEncoded
    @POST("pai/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replyPai(@Field("target_id") int targetId, @Field("reply_id") int replyId,
                                                      @Field("content") String content, @Field("is_anonymous") int anonymous);
}
