package com.qianfanyun.base.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import splash.SplashAdListener;

/**
 * Shows third-party (GDT) ads. No third-party ad SDK is in this build, so a splash request answers
 * "no ad" and the caller goes on as it does when the network has none.
 */
public class AdViewUtil {

    public static void showSplashAd(Activity activity, ViewGroup container, View skipView, String mediaId, String adId, SplashAdListener listener, int timeOut) {
        // onNoAD is posted rather than called, so it runs on the main thread after showSplashAd
        // has returned.
        new Handler(Looper.getMainLooper()).post(listener::onNoAD);
    }
}
