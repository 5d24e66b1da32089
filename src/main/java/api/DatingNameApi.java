package api;

import com.pelmevex.app107059.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The dating nickname check on the app's server.
 */
public interface DatingNameApi {

    /**
     * Sends no parameters, so the answer concerns the session's own user.
     */
    @GET("user/make-friends/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();
}
