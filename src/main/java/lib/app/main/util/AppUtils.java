package lib.app.main.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.wangjing.utilslibrary.ResourceUtil;

/**
 * App-wide helpers: opening a module's link, screen size, flags.
 */
public class AppUtils {
    /**
     * -1 marks that no tap has happened yet, so the first tap is never fast.
     */
    private static long lastClickTime = -1;

    /** Whether the app of that package is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0: only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a link inside the app: the app's router or web screen takes it as a VIEW intent.
     * need_login is handed on for the router to ask for a login first.
     */
    public static void openDirect(Context context, String direct, int needLogin) {
        if (context == null || TextUtils.isEmpty(direct)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct));
        // Limited to this package, so the link never opens in another app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("need_login", needLogin == 1);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AppUtils", "no screen for " + direct);
        }
    }

    public static void openDirect(Context context, String direct, boolean needLogin) {
        openDirect(context, direct, needLogin ? 1 : 0);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean getBoolean(int resId) {
        return ResourceUtil.getBoolean(resId);
    }

    /** True for a tap within 500 ms of the last one. */
    public static synchronized boolean isFastDoubleClick() {
        // Every tap moves the mark, fast or not. E.g. taps at 1000 and 1400 ms: the second is
        // fast; one at 1600 ms would not be.
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
