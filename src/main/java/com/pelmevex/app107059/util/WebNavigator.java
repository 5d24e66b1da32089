/*
 * Static entry points that open app screens, web pages and system viewers. Most build an Intent
 * with fixed extra keys and start it from the given Context or from the activity ActivityJumper
 * reports as current. URL opens go through UrlRouter.buildRouteIntent inside openUrlWithBundle,
 * which the fixed notice pages share. Login state from UserManager and flags from AppConfig choose
 * between the login page and the requested screen. startMainWithIntent puts MainTabActivity under
 * a deep-linked screen when MainTabActivity is not running.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.ChannelActivity;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app107059.activity.Forum.Forum_AllActivity;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.SelectContactsActivity;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.activity.Pai.PaiPublishActivity;
import com.pelmevex.app107059.activity.login.OneClickRegisterActivity;
import com.pelmevex.app107059.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app107059.activity.login.RegistUserInfoActivity;
import com.pelmevex.app107059.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app107059.base.retrofit.HostManager;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ActivityGuard;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.OneClickLoginUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.PermissionSettingPage;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import account.UserManager;
import codec.Base64Util;
import config.AppConfig;
import config.BaseSettingListener;
import dialog.DialogUtil;
import network.ApiClient;
import picker.OnPickResultListener;
import picker.PictureSelector;

/**
 * WebView 导航与页面跳转管理类
 */
public class WebNavigator {

    /**
     * The slide-in animation goes on whichever activity is current after the start; when there is
     * none, the animation is skipped.
     */
    public static void startSelectContacts(Context context, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
        if (ActivityJumper.getCurrentActivity() != null) {
            ActivityJumper.getCurrentActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    public static Intent createGetContentIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * Shows nothing for a null or finishing activity. The dialog cannot be cancelled by back or an
     * outside tap, so one of its buttons has to close it; confirm opens the permission settings
     * page before dismissing.
     */
    public static void showGoSettingsDialog(final Activity activity, String msg) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setCancelable(false);
        dialog.showInfo(msg, "去设置", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PermissionSettingPage(activity).open();
                dialog.dismiss();
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * For URLs containing "gominiprogram", the main screen starts first and the route is built 500
     * ms later through a Handler bound to the calling thread's Looper, so the caller needs a
     * thread with a Looper. For other URLs the route intent is built at once and passed to
     * startMainWithIntent.
     */
    public static void openMiniProgram(final Activity activity, final String url, final Bundle bundle) {
        if (url.contains("gominiprogram")) {
            startMainWithIntent(activity, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlRouter.buildRouteIntent(activity, url, bundle);
                }
            }, 500);
        } else {
            Intent intent = UrlRouter.buildRouteIntent(activity, url, bundle);
            startMainWithIntent(activity, intent);
        }
    }

    /**
     * If MainTabActivity is running, the intent is started directly, or nothing happens when it is
     * null. If it is not running, a given intent is started over its declared parent chain so back
     * leads to the parents, and a null intent starts MainTabActivity alone. NEW_TASK lets this
     * work from a non-activity Context.
     */
    public static void startMainWithIntent(Context context, Intent intent) {
        if (ActivityJumper.isActivityExist(MainTabActivity.class)) {
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(intent);
                stackBuilder.startActivities();
            } else {
                Intent mainIntent = new Intent(context, MainTabActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }

    /**
     * Each intent gets NEW_TASK and is stacked in array order, so the last one is shown and back
     * moves toward the first. A null or empty array does nothing.
     */
    public static void startActivitiesWithBackStack(Context context, Intent[] intents) {
        if (intents != null && intents.length > 0) {
            TaskStackBuilder builder = TaskStackBuilder.create(context);
            for (Intent intent : intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.addNextIntent(intent);
            }
            builder.startActivities();
        }
    }

    public static void openImageFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file goes out as the FileProvider's content URI; the view is started only if some
        // app can handle it, otherwise nothing happens.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "image/*");
        // The read grant lets the receiving viewer open the content URI, which it could not do
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Works like openImageFile with a video MIME type. The path must lie under a directory the
     * ".fileprovider" authority serves, or getUriForFile throws IllegalArgumentException.
     */
    public static void openVideoFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The app_name_pinyin string is put straight in front of appName, with no separator.
     */
    public static String getPinyinAppName(String appName) {
        return ResourceUtil.getString(R.string.app_name_pinyin) + appName;
    }

    /**
     * String concatenation turns a null cid into "null". Bundle extras are added afterwards, so a
     * "cid" key in the bundle replaces this one.
     */
    public static Intent createChannelIntent(Context context, String cid, Bundle bundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("cid", "" + cid);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Built on the context from ActivityJumper rather than an activity, which is why NEW_TASK is
     * added.
     */
    public static Intent createForumAllIntent(String pageTitle) {
        Intent intent = new Intent(ActivityJumper.getContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pageTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The scenario extra is set only when hasScenario is true. Null ids or title become "null"
     * through concatenation. toComment is stored as a String here, while createSystemPostIntent
     * stores a boolean.
     */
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

    /**
     * Starts from the "content" extra. If the activity was opened with ACTION_VIEW and a data URI
     * whose "content" query value is non-empty, that value wins: a URI ending in ?content=hi gives
     * "hi".
     */
    public static String getShareContent(Activity activity) {
        String content = activity.getIntent().getStringExtra("content");
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction()) && activity.getIntent().getData() != null) {
            String param = getContentParam(activity.getIntent().getData());
            if (!TextUtils.isEmpty(param)) {
                content = param;
            }
        }
        LogUtil.debug("tester: content-->" + content);
        return content;
    }

    public static String getContentParam(Uri uri) {
        return uri.getQueryParameter("content");
    }

    /**
     * toComment becomes true only for exactly "1"; null, "0" or anything else give false. applyId
     * is stored under the "tid" key.
     */
    public static Intent createSystemPostIntent(String applyId, String replyId, String toComment) {
        Intent intent = new Intent(ActivityJumper.getContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + applyId);
        intent.putExtra("reply_id", "" + replyId);
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns null for an empty url, so callers must check before starting it. Bundle extras added
     * afterwards can replace "url".
     */
    public static Intent createWebviewIntent(Context context, String url, Bundle bundle) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * The plain "url" parameter comes first; only when it is missing or empty is "url_base64"
     * decoded instead. animate and isHome default to false, and a missing model becomes "null".
     */
    public static Intent createWebviewIntentFromUri(Uri uri) {
        String modelType = uri.getQueryParameter("model");
        String h5Type = uri.getQueryParameter("type");
        boolean animate = uri.getBooleanQueryParameter("animate", false);
        boolean isHome = uri.getBooleanQueryParameter("isHome", false);
        String web_url = uri.getQueryParameter("url");
        String web_url_encoded = uri.getQueryParameter("url_base64");
        if (TextUtils.isEmpty(web_url)) {
            web_url = new String(Base64Util.decode(web_url_encoded));
        }
        Intent intent = new Intent(ActivityJumper.getContext(), SystemWebviewActivity.class);
        intent.putExtra("model", "" + modelType);
        intent.putExtra("type", h5Type);
        intent.putExtra("url", "" + web_url);
        intent.putExtra("animate", animate);
        intent.putExtra("isHome", isHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Started from the context ActivityJumper returns, so NEW_TASK is added.
     */
    public static void startLoginPageFromApp() {
        Intent intent = new Intent(ActivityJumper.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityJumper.getContext().startActivity(intent);
    }

    public static void doNothing() {
    }

    /**
     * uid is sent as a String extra, not an int.
     */
    public static void startChatActivity(Context context, int uid, String nickname, String headImageName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headImageName);
        context.startActivity(intent);
    }

    /**
     * The notice openers here all pass the same boolean extra through openUrlWithBundle, so the
     * routed screen receives it along with the URL.
     */
    public static void openDisclaimer(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        String url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        openUrlWithBundle(context, url, bundle);
    }

    public static void openLoginPage(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openUrlWithBundle(context, context.getString(R.string.privacy_policy), bundle);
    }

    public static void openPublish(final Activity activity) {
        openPublishPage(activity, null);
    }

    /**
     * Checks run in order: login, ActivityGuard.check(activity, 2), non-null activity, then
     * FaceAuthLimitUtil; any failed check returns silently, and a logged-out user goes to login.
     * The picker allows up to nine items without the camera, and the chosen list reaches
     * PaiPublishActivity as a Serializable under BEFORESELECTLIST.
     */
    public static void openPublishPage(final Activity activity, Bundle bundle) {
        if (UserManager.getInstance().isLogin()) {
            if (!ActivityGuard.check(activity, 2)) {
                return;
            }
            if (activity != null) {
                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                    return;
                }
                PictureSelector.create().selectType(-1).maxSelectNum(9)
                        .enableCamera(false).start(new OnPickResultListener() {
                            @Override
                            public void onResult(List<FileEntity> fileEntityList) {
                                Intent intent = new Intent(activity, PaiPublishActivity.class);
                                intent.putExtra("BEFORESELECTLIST", (Serializable) fileEntityList);
                                activity.startActivity(intent);
                            }
                        });

            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public static void openServiceProvision(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The service-provision copy from the skin config is used as the URL; openUrlWithBundle
        // returns early if it is empty.
        openUrlWithBundle(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), bundle);
    }

    /**
     * Runs 1 s later through a Handler on the calling thread's Looper and uses the activity that
     * is current at that moment. On confirm, any exception from starting the ACTION_VIEW intent,
     * such as no app handling the URL, shows the "<appName>app未安装" toast.
     */
    public static void showLeaveAppDialog(final String appName, final String url) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(ActivityJumper.getCurrentActivity());
                dialog.showInfo("即将离开" + ResourceUtil.getString(R.string.app_name) + "，前往\"" + appName + "\"", "允许", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            ActivityJumper.getCurrentActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ActivityJumper.getCurrentActivity(), "" + appName + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);
    }

    public static void openSdkInstructions(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The path is appended directly to HostManager.HOST, so the host value must end with a
        // slash.
        openUrlWithBundle(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    public static void openUrl(Context context, String url) {
        openUrlWithBundle(context, url, null);
    }

    /**
     * An empty url, or a null intent from the router, does nothing. NEW_TASK lets a non-activity
     * Context start the screen.
     */
    public static void openUrlWithBundle(Context context, String url, Bundle bundle) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = UrlRouter.buildRouteIntent(context, url, bundle);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The id goes in as an int extra under "pid".
     */
    public static void openRedPacketDetail(Context context, int redPacketId) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        intent.putExtra("pid", redPacketId);
        context.startActivity(intent);
    }

    public static void openRegister(Context context) {
        // Register type 1 or 2 means phone registration, one-click when OneClickLoginUtil reports
        // it available and phone identification otherwise. Any other type opens the user-info form
        // with canStPrivacy set to true.
        if (AppConfig.getInstance().getRegisterType() == 1 || AppConfig.getInstance().getRegisterType() == 2) {
            if (OneClickLoginUtil.isAvailable(context)) {
                Intent intent = new Intent(context, OneClickRegisterActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, RegistIdentifyPhoneActivity.class);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true);
            context.startActivity(intent);
        }
    }

    /**
     * A logged-out user goes to login. When privateChatLimit is 1, only a toast with the
     * configured tip is shown and no screen opens.
     */
    public static void openChatRecently(Context context, ShareEntity shareEntity) {
        if (UserManager.getInstance().isLogin()) {
            if (AppConfig.getInstance().getPrivateChatLimit() == 1) {
                Toast.makeText(context, "" + AppConfig.getInstance().getPrivateChatLimitTip(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent1 = new Intent(context, ChatRecentlyActivity.class);
                intent1.putExtra("entity", shareEntity);
                context.startActivity(intent1);
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openClearWalletNotice(final Context context) {
        LogUtil.debug("timeout----->" + ApiClient.getInstance().getClient().callTimeoutMillis());
        // If base settings are already loaded, the page opens at once. Otherwise a spinner shows
        // while loadBaseSetting runs and is dismissed in its callback on success or failure, and a
        // failure shows 加载失败 instead of opening the page.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice", true);
            openUrlWithBundle(context, AppConfig.getInstance().getClearWalletUrl(), bundle);
        } else {
            ProgressDialog pd = DialogUtil.createProgressDialog(context);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setMessage("数据加载中...");
            pd.show();
            AppConfig.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean result) {
                    if (result) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("show_clear_wallet_notice", true);
                        openUrlWithBundle(context, AppConfig.getInstance().getClearWalletUrl(), bundle1);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    pd.dismiss();
                }
            });
        }
    }
}
