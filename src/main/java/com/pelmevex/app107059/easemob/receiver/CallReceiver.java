/*
 * Broadcast receiver for incoming calls that does nothing unless AppSession reports a login. It
 * reads the caller id and call type from the intent, asks ApiClient for the caller's profile, and
 * only when the reply's ret is 0 starts the video or voice call screen with the caller's id,
 * avatar and name. The screen starts inside the asynchronous success callback, so nothing opens
 * until the lookup returns. A failed request or a non-zero ret drops the call silently.
 */
package com.pelmevex.app107059.easemob.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app107059.AppSession;
import com.pelmevex.app107059.activity.Chat.VideoCallActivity;
import com.pelmevex.app107059.activity.Chat.VoiceCallActivity;
import com.pelmevex.app107059.entity.chat.UserInfoEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ApiClient;
import okhttp3.Request;

/**
 * 全局监听接听电话
 * 打开音视频 界面的代码
 */
public class CallReceiver extends BroadcastReceiver {
    /**
     * One ApiClient per receiver instance, shared by every broadcast it handles.
     */
    private ApiClient<UserInfoEntity> apiClient = new ApiClient<UserInfoEntity>();

    public CallReceiver() {
    }

    public void onReceive(final Context context, Intent intent) {
        // Without a logged-in session the broadcast is ignored and no lookup is made.
        if (!AppSession.getInstance().isLoggedIn()) {
            return;
        }
        // 拨打方username
        final String from = intent.getStringExtra("from");
        final String type = intent.getStringExtra("type");
        // Concatenating with "" turns a missing extra into the literal string "null" before the
        // lookup.
        apiClient.getUserInfo(from + "", new ResultCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity object) {
                // Any ret other than 0 leads to no call screen.
                if (object.getRet() == 0) {
                    // The + "" turns a null avatar or username into the text "null" instead of
                    // null.
                    String avatar = object.getData().getAvatar() + "";
                    String nickname = object.getData().getUsername() + "";
                    // Any type other than exactly "video", including a missing one, opens the
                    // voice screen.
                    if ("video".equals(type)) {//视频
                        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not
                        // an Activity, and Android refuses to start an activity from such a
                        // context without it.
                        context.startActivity(new Intent(context, VideoCallActivity.class).putExtra("uid", "" + from)
                                .putExtra("isComingCall", true)
                                .putExtra("headimagename", "" + avatar)
                                .putExtra("nickname", "" + nickname)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {//语音
                        context.startActivity(new Intent(context, VoiceCallActivity.class).putExtra("uid", "" + from)
                                .putExtra("isComingCall", true)
                                .putExtra("headimagename", "" + avatar)
                                .putExtra("nickname", "" + nickname)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    com.hyphenate.util.d.a("CallReceiver", "app received a incoming call");
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // Errors are swallowed, so a failed profile lookup means no call screen opens.
            @Override
            public void onError(Request request, Exception e, int id) {
            }
        });
    }
}
