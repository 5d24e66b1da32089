package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Saving the dating profile and the avatar on the app's server.
 */
public interface ProfileApi {

    /** The flags say what changed besides the answers: the avatar, the declaration, the voice. */
    @POST("user/make-friends/save")
    Call<BaseEntity<PhotoBackEntity.DataEntity>> submitProfile(@Query("avatar_change") int avatarChange, @Query("sign_change") int signChange,
                                                               @Query("audio_change") int audioChange, @Body EditInfoEntity info);

    /**
     * A multipart upload in which the file is the only part; uid travels in the query string, not
     * as a part.
     */
    @Multipart
    @POST("user/avatar")
    Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> uploadAvatar(@Query("uid") String uid, @Part MultipartBody.Part file);
}
