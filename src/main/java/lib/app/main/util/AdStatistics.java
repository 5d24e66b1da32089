/*
 * send() converts the ids to strings and enqueues a form POST to ad/report. count() adds one to an
 * int kept in AppConfig under a key built from the position and the id. The two paths don't share
 * state.
 */
package lib.app.main.util;

import android.content.Context;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import config.AppConfig;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Ad statistics: report* sends a click/exposure to the app's server, record* counts it locally.
 */
public class AdStatistics {

    /**
     * Retrofit builds an implementation of this interface through ApiClient on every send() call.
     */
    interface AdApi {
        @FormUrlEncoded
        @POST("ad/report")
        Call<BaseEntity<String>> report(@Field("ad_id") String adId, @Field("type") int type, @Field("position") String position);
    }

    /** Reports a click on the ad adId shown at position (type as the server counts it). */
    public static void reportClick(Context context, int type, String position, String adId) {
        // Only adId, type and position go to the server; context is not passed on.
        send(adId, type, position);
    }

    /**
     * Numbers are sent as decimal strings, so an adId of 7 and a position of 3 go out as "7" and
     * "3".
     */
    public static void report(int adId, int type, int position) {
        send(String.valueOf(adId), type, String.valueOf(position));
    }

    public static void recordClick(int adId, String position, String title) {
        // An adId of 12 at position "home" gives the key ad_click_home_12; title does not enter
        // the key.
        count("ad_click_" + position + "_" + adId);
    }

    public static void recordExposure(int adId, String position, String title) {
        count("ad_exposure_" + position + "_" + adId);
    }

    private static void count(String key) {
        // A missing key reads as 0, so the first count stores 1; the read and the write are
        // separate calls.
        AppConfig.getInstance().putInt(key, AppConfig.getInstance().getInt(key, 0) + 1);
    }

    private static void send(String adId, int type, String position) {
        // Every callback is empty, so success, failure and other server codes all go unhandled,
        // and the caller learns nothing of the result.
        ApiClient.getInstance().create(AdApi.class).report(adId, type, position)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
