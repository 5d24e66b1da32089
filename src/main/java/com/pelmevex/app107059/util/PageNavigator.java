package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.pelmevex.app107059.activity.Forum.Forum_AllActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.router.QfRouterClass;
import com.wangjing.utilslibrary.ActivityJumper;

import app.router.Router;
import router.QfRouter;

/** Opens pages of the app from a link, handing on extra arguments. */
public class PageNavigator {

    public static void openUrl(Context context, String url, Bundle bundle) {
        openUrlWithBundle(context, url, bundle);
    }

    /**
     * Opens the page the router gives for the link; an empty link or one with no route is ignored.
     */
    public static void openUrlWithBundle(Context context, String url, Bundle bundle) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = Router.INSTANCE.route(context, url, bundle);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openLoginPage(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startLoginPageFromApp() {
        Intent intent = new Intent(ActivityJumper.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityJumper.getContext().startActivity(intent);
    }

    public static void jumpToLogin() {
        startLoginPageFromApp();
    }

    public static String getContentParam(Uri uri) {
        return uri.getQueryParameter("content");
    }

    public static Intent createForumAllIntent(String pageTitle) {
        Intent intent = new Intent(ActivityJumper.getContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pageTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The scenario extra is put only when hasScenario; null strings become "null" except toComment. */
    public static Intent createPaiDetailIntent(String tid, String replyId, String scenario, boolean hasScenario, String pageTitle, String toComment) {
        Intent intent = new Intent(ActivityJumper.getContext(), PaiDetailActivity.class);
        intent.putExtra("id", "" + tid);
        intent.putExtra("reply_id", "" + replyId);
        if (hasScenario) {
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + pageTitle);
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The post page is the one the app's router delegate names; toComment is on only for "1". */
    public static Intent createSystemPostIntent(String tid, String replyId, String toComment) {
        Intent intent = new Intent(ActivityJumper.getContext(), QfRouter.getDelegate().getTargetClass(QfRouterClass.SystemPostActivity));
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + replyId);
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** url, else url_base64 decoded; model/type/animate/isHome passed on. */
    public static Intent createWebviewIntentFromUri(Uri uri) {
        String webUrl = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(webUrl)) {
            String encoded = uri.getQueryParameter("url_base64");
            webUrl = encoded == null ? "" : new String(Base64.decode(encoded, Base64.DEFAULT));
        }
        Intent intent = new Intent(ActivityJumper.getContext(), SystemWebviewActivity.class);
        intent.putExtra("model", "" + uri.getQueryParameter("model"));
        intent.putExtra("type", uri.getQueryParameter("type"));
        intent.putExtra("url", "" + webUrl);
        intent.putExtra("animate", uri.getBooleanQueryParameter("animate", false));
        intent.putExtra("isHome", uri.getBooleanQueryParameter("isHome", false));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
