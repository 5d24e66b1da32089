package api;

import com.pelmevex.app107059.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The image store's facts about a picture (size, format, width, height): its address + "?imageInfo".
 */
public interface ImageInfoApi {
    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);
}
