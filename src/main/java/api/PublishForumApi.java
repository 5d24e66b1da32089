package api;

import com.pelmevex.app107059.entity.UserInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * User endpoints of the app's server: login status, follow/fans, personal home and dating data.
 */
public interface PublishForumApi {

    /** The login status of the device token's session. */
    @GET("user/info")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Query("device_token") String deviceToken);

    /** follow 1 follows the user, 0 unfollows. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int follow);

    /**
     * uid is sent as a String but fans_uid as an int. type is passed through as given.
     */
    @FormUrlEncoded
    @POST("user/remove-fans")
    Call<BaseEntity<String>> removeFans(@Field("uid") String uid, @Field("type") int type, @Field("fans_uid") int fansUid);


    /** The user's face authentication status. */
    @GET("user/face-auth-result")
    Call<BaseEntity<FaceAuthResultEntity>> getFaceAuthResult(@Query("type") int type);

    /**
     * uid is an int here, while getUserHome takes a String because there it may be an IM id.
     */
    @GET("user/make-friends")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int uid);

    /** A user's home page (uid is the IM id for a chat partner). */
    @GET("user/home")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> getUserHome(@Query("uid") String uid);

    /** The user's own posts (type 0) or replies (type 1), as info-flow modules; page from 1. */
    @GET("user/my-publish-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyPublishList(@Query("type") int type, @Query("page") int page);

    /** Score (type 0) or balance (type 1) income and spending, a page of 10 from page 1. */
    @GET("user/cash-detail")
    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> getCashDetail(@Query("type") int type, @Query("page") int page);
}
