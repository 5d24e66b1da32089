package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's picture expressions on the app's server.
 */
public interface ExpressionService {

    /**
     * One page of a category's expressions, where page_size sets how many the page holds.
     */
    @GET("expression/list")
    Call<BaseEntity<List<EveryBigSmileExpression>>> getExpressionList(@Query("category_id") String categoryId,
                                                                     @Query("page") int page, @Query("page_size") int pageSize);

    /** face_ids, comma separated, move to the front in this order. */
    @FormUrlEncoded
    @POST("expression/sort")
    Call<BaseEntity<Void>> sortExpressions(@Field("face_ids") String faceIds);

    /**
     * face_ids is comma separated, as for sortExpressions, and every listed expression is deleted
     * in this one request.
     */
    @FormUrlEncoded
    @POST("expression/delete")
    Call<BaseEntity<Void>> deleteExpressions(@Field("face_ids") String faceIds);

    /** Adds an uploaded picture (its storage key and size) to the category. */
    @FormUrlEncoded
    @POST("expression/add")
    Call<BaseEntity<EveryBigSmileExpression>> addExpression(@Field("category_id") String categoryId, @Field("key") String key,
                                                           @Field("width") String width, @Field("height") String height);

    /** Whether the picture is among the user's expressions (status 1) or not (0). */
    @GET("expression/collect-state")
    Call<BaseEntity<com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState>> checkCollectState(@Query("url") String url);

    /** Adds a picture seen in a chat to the user's expressions. */
    @FormUrlEncoded
    @POST("expression/collect")
    Call<BaseEntity<EveryBigSmileExpression>> collect(@Field("url") String url);
}
