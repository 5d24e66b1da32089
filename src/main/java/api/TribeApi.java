package api;

import com.pelmevex.app107059.entity.MyTribeStatusEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A tribe's tabs; tribe_id 0 asks for the user's own tribe.
 */
public interface TribeApi {

    /**
     * Tabs of the tribe tribeId; as a GET, the id goes in the query string.
     */
    @GET("tribe/tabs")
    Call<BaseEntity<MyTribeStatusEntity>> getTribeTabs(@Query("tribe_id") int tribeId);
}
