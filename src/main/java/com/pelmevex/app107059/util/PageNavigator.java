package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens pages of the app from a link, handing on extra arguments; the work is WebNavigator's. */
public class PageNavigator {

    public static void openUrl(Context context, String url, Bundle bundle) {
        WebNavigator.openUrlWithBundle(context, url, bundle);
    }

    /**
     * Opens the page the router gives for the link; an empty link or one with no route is ignored.
     */
    public static void openUrlWithBundle(Context context, String url, Bundle bundle) {
        WebNavigator.openUrlWithBundle(context, url, bundle);
    }

    public static void openLoginPage(Context context) {
        WebNavigator.openLoginPage(context);
    }

    public static void startLoginPageFromApp() {
        WebNavigator.startLoginPageFromApp();
    }

    public static void jumpToLogin() {
        startLoginPageFromApp();
    }

    /** Registration: phone first for register types 1 and 2, else the user info form. */
    public static void openRegister(Context context) {
        WebNavigator.openRegister(context);
    }

    public static void openPrivacyPolicy(Context context) {
        WebNavigator.openPrivacyPolicy(context);
    }

    public static void openServiceAgreement(Context context) {
        WebNavigator.openServiceProvision(context);
    }

    public static void openServiceProvision(Context context) {
        WebNavigator.openServiceProvision(context);
    }

    public static String getContentParam(Uri uri) {
        return WebNavigator.getContentParam(uri);
    }

    public static Intent createGetContentIntent(String type) {
        return WebNavigator.createGetContentIntent(type);
    }

    public static Intent createForumAllIntent(String pageTitle) {
        return WebNavigator.createForumAllIntent(pageTitle);
    }

    /** The scenario extra is put only when hasScenario; null strings become "null" except toComment. */
    public static Intent createPaiDetailIntent(String tid, String replyId, String scenario, boolean hasScenario, String pageTitle, String toComment) {
        return WebNavigator.createPaiDetailIntent(tid, replyId, scenario, hasScenario, pageTitle, toComment);
    }

    /** toComment is on only for "1". */
    public static Intent createSystemPostIntent(String tid, String replyId, String toComment) {
        return WebNavigator.createSystemPostIntent(tid, replyId, toComment);
    }

    /** url, else url_base64 decoded; model/type/animate/isHome passed on. */
    public static Intent createWebviewIntentFromUri(Uri uri) {
        return WebNavigator.createWebviewIntentFromUri(uri);
    }

    /** Shows a picture file in the phone's image viewer. */
    public static void openImageFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
