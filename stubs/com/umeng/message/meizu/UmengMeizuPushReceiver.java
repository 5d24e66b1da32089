// Stand-in for the Umeng push SDK's Meizu channel receiver (the push service can't be had here).
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Meizu push broadcasts; with no push service here it takes them and does nothing.
 */
public class UmengMeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
