package com.qianfanyun.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import java.util.HashSet;

import config.AppConfig;

/**
 * System notifications for chat messages. The ids shown are kept under "msgId", so they can be
 * cancelled when the app comes back to the foreground.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "chat";
    private static final String KEY_MSG_IDS = "msgId";

    public static void showChatNotification(QfMessage message, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating an existing id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When there is no launch intent there is no content intent either; a tap then only
        // dismisses the notification.
        PendingIntent pending = launch == null ? null
                : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        // One notification per sender: a newer message replaces the older one.
        int id = message.getFrom() == null ? 0 : message.getFrom().hashCode();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(id, builder.build());
        // The ids are kept as strings in a set, so a sender notified twice is stored once.
        HashSet<String> ids = AppConfig.getInstance().getStringSet(KEY_MSG_IDS, new HashSet<>());
        ids.add(String.valueOf(id));
        AppConfig.getInstance().putStringSet(KEY_MSG_IDS, ids);
    }

    /** The notifications were cancelled on return to the foreground: forget their ids. */
    public static void onAppForeground() {
        // An empty set replaces the stored ids.
        AppConfig.getInstance().putStringSet(KEY_MSG_IDS, new HashSet<>());
    }

    /** A system notice arrived: the unread labels are refreshed. */
    public static void onNoticeMessage() {
        // The event goes on the application's bus.
        MyApplication.getBus().post(new UpdateUnreadLabelEvent());
    }
}
