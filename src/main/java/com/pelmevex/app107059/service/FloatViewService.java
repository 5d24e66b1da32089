/*
 * Keeps a process-wide flag that is true from the service's creation until its destruction. It
 * returns no binder, so it runs only when started.
 */
package com.pelmevex.app107059.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 直播悬浮窗播放的服务；isFloating 为悬浮窗正在播放
 */
public class FloatViewService extends Service {
    public static boolean isFloating;

    @Override
    public void onCreate() {
        super.onCreate();
        isFloating = true;
    }

    @Override
    public void onDestroy() {
        isFloating = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
