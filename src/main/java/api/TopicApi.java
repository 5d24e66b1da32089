/*
 * Fetches one page of a topic column's feed from the app's server through Retrofit, as module data
 * wrapped in BaseEntity.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A topic column's feed, by page and cursor.
 */
public interface TopicApi {

    /**
     * Retrofit sends each argument as the named query parameter, and a null cursor, selectName or
     * extra is left out of the URL.
     */
    @GET("channel/topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicList(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                @Query("page") int page, @Query("cursor") String cursor,
                                                                @Query("select_name") String selectName, @Query("extra") String extra);
}
