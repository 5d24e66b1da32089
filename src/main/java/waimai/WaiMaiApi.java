package waimai;

import com.pelmevex.app107059.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app107059.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Takeout (waimai) endpoints: the platform binding and its link; type 1 Meituan, 2 other, 3 Ele.me.
 */
public interface WaiMaiApi {

    /**
     * Returns a Retrofit Call; nothing is sent until the caller executes or enqueues it.
     */
    @GET("waimai/authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorization(@Query("type") int type);

    /**
     * Takes the same type values as the authorization call.
     */
    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> getLink(@Query("type") int type);
}
