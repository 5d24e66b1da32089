package api;

import com.pelmevex.app107059.entity.ChannelModuleEntity;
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

    /** A column's module page; its ext names the content the column shows (target_id, content_type, link, title). */
    @GET("channel/module-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getModuleData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page,
                                                                @Query("cursor") String cursor, @Query("select_name") String selectName, @Query("extra") String extra);

    /** A channel page by channel_id, or by cid for the fixed channels; its ext holds the tabs. */
    @GET("channel/index")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("channel_id") int channelId, @Query("cid") String cid);
}
