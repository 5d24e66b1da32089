package com.wangjing.utilslibrary;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app show notifications.
 */
public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        // This is the app-wide switch; channels that are turned off on their own are not checked
        // here.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
