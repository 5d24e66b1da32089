package api;

import com.pelmevex.app107059.entity.forum.CheckAnonymous;
import com.pelmevex.app107059.entity.forum.PostData;
import com.pelmevex.app107059.entity.forum.TaskReplyInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.Map;

import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/**
 * Forum endpoints of the app's server.
 */
public interface ForumApi {

    /** A forum column's feed, by page and cursor; ext.forum is the board it shows on top. */
    @GET("channel/forum-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeForumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                    @Query("page") int page, @Query("cursor") String cursor,
                                                                    @Query("select_name") String selectName, @Query("extra") String extra);

    /** Uploads the stored thread previews, a JSON array. */
    @FormUrlEncoded
    @POST("forum/preview-upload")
    Call<BaseEntity<String>> uploadPreviews(@Field("datas") String datas);

    /** The publish page's settings for board fid (thread type sid). */
    @GET("forum/publish-init-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("sid") int sid, @Query("type") int type);

    /** A published thread as publish page data, to edit it. */
    @GET("forum/publish-page-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishForumPageData(@Query("type") int type, @Query("tid") int tid);

    /**
     * Gives a published thread's data in the same PublishForumPageData shape as
     * getPublishForumPageData, so one page can fill from either. Like the other Observable
     * methods, it sends no request until subscribed and needs the RxJava call adapter on the
     * client.
     */
    @GET("forum/edit-post-data")
    Observable<BaseEntity<PublishForumPageData>> getEditPostData(@Query("type") int type, @Query("tid") int tid);

    /** Prepared publish data handed to the app (direct publish). */
    @GET("forum/publish-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishData(@Query("publish_id") int publishId);

    /** Publishes (or, with target_id set, updates) a thread; data is the page data as JSON. Answers the thread id. */
    @FormUrlEncoded
    @POST("forum/publish")
    Observable<BaseEntity<Integer>> publishForum(@Field("data") String data);

    /** Publishes a draft's page data (sent as JSON); the reply may ask for payment first. */
    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);

    /** Uploads a post's image, video or attachment file; answers its url. */
    @Multipart
    @POST("forum/upload")
    Observable<BaseEntity<String>> uploadFile(@Part MultipartBody.Part file);
    /** A thread's detail page (HTML) and its params; the headers carry the screen width. */
    @GET("forum/thread-detail")
    Call<BaseEntity<PostData>> getPostDetail(@HeaderMap Map<String, String> headers, @Query("tid") String tid,
                                             @Query("page") int page, @Query("position") int position,
                                             @Query("anonymous") int anonymous, @Query("order") int order,
                                             @Query("use_http_dns") int useHttpDns, @Query("reply_id") String replyId,
                                             @Query("refresh") int refresh);

    /** Collects a thread, or uncollects it when it is collected. */
    @FormUrlEncoded
    @POST("forum/collect")
    Call<BaseEntity<Void>> collect(@Field("tid") int tid, @Field("fid") int fid);

    /** Likes (or unlikes) a thread. */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("type") int type, @Field("author_id") String authorId,
                                              @Field("target_id") String targetId, @Field("content") String content,
                                              @Field("from") int from);

    /** Whether the user may reply anonymously in the forum. */
    @FormUrlEncoded
    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@FieldMap Map<String, Object> params);

    /** The user's reply red-packet task. */
    @GET("forum/reply-task-info")
    Call<BaseEntity<TaskReplyInfoEntity>> getReplyTaskInfo();

    /** Posts a reply to a thread (pid 0) or to a comment. */
    @FormUrlEncoded
    @POST("forum/reply")
    Call<BaseEntity<String>> reply(@Field("fid") int fid, @Field("tid") int tid, @Field("pid") String pid,
                                   @Field("content") String content, @Field("is_anonymous") String anonymous);
}
