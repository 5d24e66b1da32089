package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/** Opens pages of the app from a link, handing on extra arguments. */
public class PageNavigator {

    public static void openUrlWithBundle(Context context, String url, Bundle bundle) {
        openUrlWithBundle(context, url, bundle, false);
    }

    static void openUrlWithBundle(Context context, String url, Bundle bundle, boolean isGoToMain) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = ActivityNavigator.intentFor(context, url);
        intent.putExtra("isGoToMain", isGoToMain);
        ActivityNavigator.start(context, intent, bundle);
    }
}
