package commonapi;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The login pages' tip from the app's server.
 */
public interface ImCore {

    /**
     * Resolved against the base URL of whatever Retrofit instance creates this interface; the
     * caller runs the returned Call.
     */
    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> build();
}
