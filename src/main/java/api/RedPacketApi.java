package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Red packet endpoints of the app's server.
 */
public interface RedPacketApi {

    /** Pays for a red packet from the wallet; the reply's data is the order id. */
    @FormUrlEncoded
    @POST("redpacket/send")
    Call<BaseEntity<String>> sendRedPacket(@Field("target_type") int targetType, @Field("target_id") int targetId,
                                           @Field("amount") String amount, @Field("num") int num, @Field("msg") String msg);
}
