package com.pelmevex.app107059.activity.photo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelmevex.app107059.base.PlainScreenActivity;

import java.lang.ref.WeakReference;

/**
 * 路由可打开的页面(简单形式)：显示传入的参数
 */
public class PhotoSeeAndSaveChatActivity extends PlainScreenActivity {

    /** The pages' messages: 1203 = a tap on or beside the photo, which closes the viewer. */
    public static class ChatHandler extends Handler {
        private final WeakReference<Activity> activity;

        public ChatHandler(Activity activity) {
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity host = activity.get();
            if (msg.what == 1203 && host != null) {
                host.finish();
            }
        }
    }
}
