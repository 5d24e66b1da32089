/*
 * Fetches cloud ads through a Retrofit interface built from ApiClient and hands the first result
 * to a CloudAdCallback. It also turns one ad plus its position's settings into a QfAdEntity and
 * reports user actions. A single shared instance is exposed, and the constructor is private. Both
 * network calls run asynchronously through enqueue.
 */
package com.qianfanyun.base.util;

import com.pelmevex.app107059.entity.QfAdEntity;
import com.pelmevex.app107059.entity.cloudad.AdContentEntity;
import com.pelmevex.app107059.entity.cloudad.CloudAdBaseEntity;
import com.pelmevex.app107059.entity.cloudad.SmartCloudAdEntity;

import java.util.List;

import annotations.Nullable2;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Cloud (smart) ads from the app's server: fetch the ads for a position, turn one into the app's ad
 * entity, report what the user did with it.
 */
public class CloudAdUtil {
    public static final CloudAdUtil INSTANCE = new CloudAdUtil();

    /**
     * Each loadAd request calls exactly one of these: loadFail, loadEmpty or update.
     */
    public interface CloudAdCallback {
        void loadEmpty();

        void loadFail();

        void update(@Nullable2 AdContentEntity adContentEntity);
    }

    interface CloudAdApi {
        @GET("cloudad/list")
        Call<CloudAdBaseEntity<List<AdContentEntity>>> getAds(@Query("position_type") int positionType, @Query("num") int num);

        @FormUrlEncoded
        @POST("cloudad/report")
        Call<CloudAdBaseEntity<Object>> report(@Field("ad_id") int adId, @Field("ad_type") int adType, @Field("action") int action);
    }

    private CloudAdUtil() {
    }

    /** Asks for num ads of positionType; the first one found goes to update. */
    public void loadAd(int positionType, int num, final CloudAdCallback callback) {
        ApiClient.getInstance().create(CloudAdApi.class).getAds(positionType, num).enqueue(new Callback<CloudAdBaseEntity<List<AdContentEntity>>>() {
            @Override
            public void onResponse(Call<CloudAdBaseEntity<List<AdContentEntity>>> call, Response<CloudAdBaseEntity<List<AdContentEntity>>> response) {
                CloudAdBaseEntity<List<AdContentEntity>> body = response.body();
                // Failure is checked first: an HTTP error, a missing body or a false status all
                // end in loadFail before the data list is looked at.
                if (!response.isSuccessful() || body == null || !body.getStatus()) {
                    callback.loadFail();
                } else if (body.getData() == null || body.getData().isEmpty()) {
                    callback.loadEmpty();
                } else {
                    // Only the first ad is used even when num asks for more; for example, num 3
                    // with three ads returned still hands over just index 0.
                    callback.update(body.getData().get(0));
                }
            }

            @Override
            public void onFailure(Call<CloudAdBaseEntity<List<AdContentEntity>>> call, Throwable t) {
                // Network errors and replies that cannot be converted into the entity also end in
                // loadFail.
                callback.loadFail();
            }
        });
    }

    /** The cloud ad as the app's ad: content from the ad, timing and screen from the position's settings. */
    public QfAdEntity toQfAdEntity(SmartCloudAdEntity setting, AdContentEntity ad) {
        QfAdEntity entity = new QfAdEntity();
        entity.ad_id = ad.getAd_id();
        entity.ad_type = ad.getAd_type();
        entity.name = ad.getTitle();
        entity.desc = ad.getDesc();
        entity.direct = ad.getLink_url();
        entity.attach = ad.getAttach();
        entity.tag_text = ad.getShow_tag();
        // show_ad follows the tag: an empty show_tag gives 0, and any text such as "广告" gives 1.
        entity.show_ad = ad.getShow_tag().isEmpty() ? 0 : 1;
        // Timing and screen mode come only from the position setting: time from its time and
        // time_skip from its timeout.
        entity.time = setting.getTime();
        entity.time_skip = setting.getTimeout();
        entity.full_screen = setting.getFull_screen();
        entity.is_mute = setting.is_mute();
        return entity;
    }

    /** action: what the user did (1 = click). */
    public void reportAd(int adId, int adType, int action) {
        // Both callbacks are empty, so neither the server's answer nor a network error reaches the
        // caller.
        ApiClient.getInstance().create(CloudAdApi.class).report(adId, adType, action).enqueue(new Callback<CloudAdBaseEntity<Object>>() {
            @Override
            public void onResponse(Call<CloudAdBaseEntity<Object>> call, Response<CloudAdBaseEntity<Object>> response) {
            }

            @Override
            public void onFailure(Call<CloudAdBaseEntity<Object>> call, Throwable t) {
            }
        });
    }
}
