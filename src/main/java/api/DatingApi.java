package api;

import com.pelmevex.app107059.entity.MeetRecordListEntity;
import com.pelmevex.app107059.entity.UserSend;
import com.pelmevex.app107059.entity.home.DatingCharmEntity;
import com.pelmevex.app107059.entity.home.DatingGiftEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The dating lists of the app's server: the dating feed, charm ranking, gifts and footprints.
 */
public interface DatingApi {

    /** The dating feed: the notice in head (type 2108), one page of dating users (DatingHomeHeaderEntity) in feed. */
    @GET("user/make-friends/home")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDatingHome(@Query("page") int page);

    /** Charm ranking around uid; type 0 this week, 1 in total. */
    @GET("user/make-friends/charm-rank")
    Call<BaseEntity<List<DatingCharmEntity>>> getCharmRank(@Query("uid") String uid, @Query("type") int type, @Query("page") int page);

    /** The viewer's gifts; type 0 received, 1 sent. */
    @GET("user/make-friends/my-gift")
    Call<BaseEntity<List<DatingGiftEntity>>> getMyGift(@Query("type") int type, @Query("page") int page);

    /** Footprints; type 0 whom the viewer looked at, 1 who looked at the viewer. */
    @GET("user/make-friends/visitor")
    Call<BaseEntity<List<MeetRecordListEntity>>> getVisitorList(@Query("type") int type, @Query("page") int page);

    /** Who sent uid the most gifts; type 0 this week, 1 in total. */
    @GET("user/make-friends/gift-popularity")
    Call<BaseEntity<List<UserSend>>> getGiftPopularity(@Query("uid") String uid, @Query("type") int type, @Query("page") int page);

    /** The viewer's own place in uid's gift popularity ranking. */
    @GET("user/make-friends/my-gift-popularity")
    Call<BaseEntity<UserSend>> getMyGiftPopularity(@Query("uid") String uid, @Query("type") int type);
}
