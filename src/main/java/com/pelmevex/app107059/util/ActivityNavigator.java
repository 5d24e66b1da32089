package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;

/** Opens a link inside the app: web links in the web page screen, the app's own links by a VIEW intent. */
public class ActivityNavigator {

    public static void openUrl(Context context, String url, boolean isGoToMain) {
        PageNavigator.openUrlWithBundle(context, url, null, isGoToMain);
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
