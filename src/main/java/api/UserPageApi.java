package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The tabs of a personal page on the app's server.
 */
public interface UserPageApi {

    /** A tab of the user's content as modules (type: 1 posts, 4 and 5 the site's other lists). */
    @GET("user/blend")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getBlend(@Query("uid") int uid, @Query("type") int type, @Query("page") int page);

    /** The user's album, as far as the viewer may see it. */
    @GET("user/album")
    Call<BaseEntity<List<PhotoInfoEntity>>> getAlbum(@Query("uid") int uid);
}
