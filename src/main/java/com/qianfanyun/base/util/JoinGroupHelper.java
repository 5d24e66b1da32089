/*
 * Posts the group id to chat/join-group and reacts to the reply. On success it calls the caller's
 * callback and then opens ChatActivity for the group. Every failure path only shows a toast.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Joins a group chat: once the server accepts, the callback hears of it and the group's chat
 * opens; a refusal shows the server's text.
 */
public class JoinGroupHelper {

    public interface Callback {
        void onSuccess();
    }

    interface JoinGroupApi {
        @FormUrlEncoded
        @POST("chat/join-group")
        Call<BaseEntity<Object>> join(@Field("gid") int gid);
    }

    /**
     * gid is the id the join request sends; imGroupId, name and cover are only passed on to the
     * chat screen.
     */
    public static void join(final Context context, int gid, final String imGroupId, final String name, final String cover,
                            final Callback callback) {
        ApiClient.getInstance().create(JoinGroupApi.class).join(gid).enqueue(new ApiCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> response) {
                // The callback runs before the chat screen is started.
                callback.onSuccess();
                // The group's IM id goes under the extra "uid", its name under "nickname" and its
                // cover under "headimagename".
                context.startActivity(new Intent(context, ChatActivity.class)
                        .putExtra("uid", imGroupId)
                        .putExtra("nickname", name)
                        .putExtra("headimagename", cover));
            }

            @Override
            public void onFail(Call<BaseEntity<Object>> call, Throwable t, int httpCode) {
                // Network and HTTP failures show one fixed message.
                Toast.makeText(context, "加入群聊失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Object> response, int ret) {
                // Other server return codes show the text the server sent back.
                Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
