/*
 * navToActivity opens this page with the chat's pictures, start index and save flag as extras.
 * ChatHandler closes the activity it was given when message 1203 arrives on the main thread.
 */
package com.pelmevex.app107059.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 路由可打开的页面(简单形式)：显示传入的参数
 */
public class PhotoSeeAndSaveChatActivity extends PlainScreenActivity {

    /** Opens the viewer on the chat's pictures at position; canSave shows the save action. */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        // The extras written here are "photo_list", "position" and "can_save".
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // Copied into an ArrayList because an arbitrary List need not be Serializable, while
        // ArrayList is.
        intent.putExtra("photo_list", (Serializable) new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        context.startActivity(intent);
    }

    /** The pages' messages: 1203 = a tap on or beside the photo, which closes the viewer. */
    public static class ChatHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a finished activity from being collected.
         */
        private final WeakReference<Activity> activity;

        public ChatHandler(Activity activity) {
            // Bound to the main looper, so finish is always called on the UI thread whatever
            // thread sends the message.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity host = activity.get();
            // Once the activity has been collected, get returns null and the message is ignored.
            if (msg.what == 1203 && host != null) {
                host.finish();
            }
        }
    }
}
