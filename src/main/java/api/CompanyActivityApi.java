/*
 * Sends blacklist changes to the server; each call builds the Retrofit service from the shared
 * ApiClient and queues the request.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The personal page's blacklist requests.
 */
public class CompanyActivityApi {

    public interface Service {
        /** flag 0 adds uid to the blacklist, 1 removes it. */
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("flag") String flag, @Field("uid") String uid);
    }

    public void setBlacklist(String flag, String uid, ApiCallback<BaseEntity<Void>> callback) {
        // enqueue returns at once; the reply or the failure reaches the callback later.
        ApiClient.getInstance().create(Service.class).setBlacklist(flag, uid).enqueue(callback);
    }
}
