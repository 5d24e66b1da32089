package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;

/** Opens pages of the app from a link, handing on extra arguments. */
public class PageNavigator {

    public static void openUrlWithBundle(Context context, String url, Bundle bundle) {
        openUrlWithBundle(context, url, bundle, false);
    }

    static void openUrlWithBundle(Context context, String url, Bundle bundle, boolean isGoToMain) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = intentFor(context, url);
        intent.putExtra("isGoToMain", isGoToMain);
        start(context, intent, bundle);
    }

    static Intent intentFor(Context context, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(context, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            return intent;
        }
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
    }

    static void start(Context context, Intent intent, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.getComponent() != null || intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
