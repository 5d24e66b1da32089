package api;

import com.qianfanyun.base.entity.BaseEntity;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Forum endpoints of the app's server.
 */
public interface ForumApi {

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

    @GET("forum/edit-post-data")
    Observable<BaseEntity<PublishForumPageData>> getEditPostData(@Query("type") int type, @Query("tid") int tid);

    /** Prepared publish data handed to the app (direct publish). */
    @GET("forum/publish-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishData(@Query("publish_id") int publishId);

    /** Publishes (or, with target_id set, updates) a thread; data is the page data as JSON. Answers the thread id. */
    @FormUrlEncoded
    @POST("forum/publish")
    Observable<BaseEntity<Integer>> publishForum(@Field("data") String data);

    /** Uploads a post's image, video or attachment file; answers its url. */
    @Multipart
    @POST("forum/upload")
    Observable<BaseEntity<String>> uploadFile(@Part MultipartBody.Part file);
}
