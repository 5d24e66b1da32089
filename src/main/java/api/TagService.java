package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Tag pages on the app's server.
 */
public interface TagService {

    /** One page of a tag's content as modules; ext carries the tag's name. */
    @GET("tag/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagDetail(@Query("tag_id") String tagId, @Query("page") int page, @Query("type") String type);
}
