package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.pelmevex.app107059.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app107059.entity.my.MyRewardBalanceEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Wallet endpoints of the app's server.
 */
public interface WalletApi {

    /**
     * Takes no parameters, so the user comes with the request itself. Unlike the two calls below,
     * this reply is wrapped in BaseEntity, so ApiCallback checks its ret.
     */
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /** Balance (type 0), reward money (1) or gold (2) records, newest first, a page of 10 from page 1. */
    @GET("wallet/asset-detail")
    Call<MyAssetBalanceEntity> getAssetDetail(@Query("type") int type, @Query("page") int page);

    /** The rewards given to the user, newest first, a page of 10 from page 1. */
    @GET("wallet/reward-detail")
    Call<MyRewardBalanceEntity> getRewardDetail(@Query("page") int page);
}
