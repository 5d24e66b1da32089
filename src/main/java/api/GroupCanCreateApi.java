package api;

import com.pelmevex.app107059.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Whether the user may create another group chat.
 */
public interface GroupCanCreateApi {

    /**
     * Sends no parameters, so the check applies to the session's own user.
     */
    @GET("chat/group-can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> checkCanCreate();
}
