/*
 * Groups static helpers, most of which pass straight to DensityUtil, ResourceUtil or
 * StatusBarUtil. Others read an asset as UTF-8 text, make a directory, read manifest meta-data,
 * look up an installed package and open an in-app link. Four publish checks all pass through
 * checkPostPermission. Failures that the methods catch come back as "", false or a printed stack
 * trace, not as exceptions.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import statusbar.StatusBarUtil;

/**
 * Static screen, resource and app helpers.
 */
public class ScreenUtil {
    /** Screen width in px, read once the app context is known. */
    public static int screenWidth = screenWidth();

    /**
     * Runs while the class is being initialised, so screenWidth stays 0 if ActivityJumper has no
     * app context by then.
     */
    private static int screenWidth() {
        Context context = ActivityJumper.getAppContext();
        return context == null ? 0 : DensityUtil.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    public static int getBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    public static String getString(int resId) {
        return ResourceUtil.getString(resId);
    }

    public static boolean getBoolean(int resId) {
        return ResourceUtil.getBoolean(resId);
    }

    /** Publishing checks; no publish restriction is configured in this build, so all pass. */
    public static boolean checkPostPermission(Context context, int type) {
        // Returns false only for a null context; type is not read.
        return context != null;
    }

    public static boolean checkPublish(Context context, int type) {
        return checkPostPermission(context, type);
    }

    public static boolean checkAuthority(Context context, int type) {
        return checkPostPermission(context, type);
    }

    public static boolean canPublish(Context context, int type) {
        return checkPostPermission(context, type);
    }

    public static String readAssetFile(Context context, String name) {
        // try-with-resources closes the asset stream on both the success path and the failure
        // path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded as UTF-8 only after the whole file has been read, so a
            // multi-byte character split across chunks is not broken.
            return out.toString("UTF-8");
        } catch (Exception e) {
            // A missing asset, a read error or a null context all end here and return "".
            return "";
        }
    }

    public static boolean prepareDir(String path) {
        File dir = new File(path);
        // True when the path is already a directory or mkdirs creates it along with its parents.
        // False when mkdirs fails, for example when a plain file already exists at that path.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** A manifest meta-data value of the application, or "" when absent. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // toString turns any meta-data type into text; for example, an integer meta-data value
            // of 5 is returned as "5".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; the call is made only to see whether
            // NameNotFoundException is thrown.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens an in-app link (direct) through the app's own scheme handler. */
    public static void jumpToDirect(Context context, String direct, int flags) {
        if (context == null || TextUtils.isEmpty(direct)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct));
        // The package is set so that only this app's own activities can handle the link.
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            // A non-activity context such as the application context needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The caller's flags are added on top, so a NEW_TASK flag added above stays in place.
        intent.addFlags(flags);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
