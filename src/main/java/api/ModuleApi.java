package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Module (info flow) pages on the app's server.
 */
public interface ModuleApi {

    /** One page of a tribe tab's modules; cursors is the last page's cursor ("0" first). */
    @GET("module/tribe-tab")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getModuleData(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId, @Query("page") String page, @Query("cursors") String cursors);
}
