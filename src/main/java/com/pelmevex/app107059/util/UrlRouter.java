/*
 * Collects static navigation helpers. They choose which publish screen to open from AppConfig
 * settings, keep some pages behind a login, turn route URLs into intents through Router and open
 * detail pages from numeric type or code values. The URL-opening methods return a result code: 0
 * when an activity was started, 1 when the user was sent to login instead, and 2 when no page
 * could be resolved. The class also holds small identity helpers: a cached channel name, a hashed
 * device id, a salted hash and a persisted id built from the time and a random number.
 */
package com.pelmevex.app107059.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.Forum.ForumPlateActivity;
import com.pelmevex.app107059.activity.Forum.ForumPublishActivity;
import com.pelmevex.app107059.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app107059.activity.Forum.Forum_AllActivity;
import com.pelmevex.app107059.activity.Forum.HomeHotActivity;
import com.pelmevex.app107059.activity.Forum.SelectTypeActivity;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.HomeSpecialTopicActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app107059.activity.NewFriendMeetActivity;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.activity.Pai.PaiFriendActivity;
import com.pelmevex.app107059.activity.Pai.PaiTagActivity;
import com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app107059.newforum.activity.NewForumPublishActivity;
import com.qianfanyun.base.util.ActivityGuard;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.ClipboardUtil;
import com.wangjing.utilslibrary.StringUtil;

import channel.ChannelReader;
import config.AppConfig;
import config.BaseSettingListener;
import crypto.CryptoUtil;
import device.DeviceIdProvider;
import dialog.DialogUtil;
import app.router.Router;
import storage.KeyValueStore;
import account.UserManager;

import java.util.Random;

public class UrlRouter {
    public static float NO_VALUE = -1;
    /**
     * Filled lazily by getChannelName and reused once it holds a non-empty name.
     */
    public static String channelName = "";

    /**
     * 检查之后进行发布操作
     *
     * @param context
     */
    public static void navToPublishDefault(Context context) {
        // An sid of 0 selects default post publishing.
        navToPublish(context, 0);
    }

    /**
     * 检查之后进行发布操作
     *
     * @param context
     * @param sid     0默认帖子 其他专辑
     */
    public static void navToPublish(Context context, int sid) {
        // Decision order: entrance type 1 opens a chooser and passes it the sid. Otherwise,
        // publish type mode 0 opens a publish page for the configured default forum, chosen by
        // page version, and any other mode opens the type selector.
        if (AppConfig.getInstance().getPublishEntranceType() == 1) {
            Intent enterPublish = new Intent(context, ForumPublishSelectActivity.class);
            enterPublish.putExtra("sid", sid);
            context.startActivity(enterPublish);
        } else {
            if (AppConfig.getInstance().getPublishTypeMode() == 0) {
                // The default fid is stored as a string, so a non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                int fid = Integer.valueOf(AppConfig.getInstance().getDefaultPublishFid());
                if (AppConfig.getInstance().getPublishPageVersion() == 0) {
                    // Only the version-0 page checks the face-auth limit, and it returns silently
                    // when limited. That page receives the fid but not the sid.
                    if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumPublishActivity.class);
                    intent.putExtra("fid", fid);
                    context.startActivity(intent);
                } else if (AppConfig.getInstance().getPublishPageVersion() == 1) {
                    // Version 1 passes the sid along with an empty string; any other version opens
                    // the newer page with only the fid.
                    NewForumPublish2Activity.navToActivityWithFid(context, fid, "", sid);
                } else {
                    NewForumPublishActivity.navToActivityWithFid(context, fid);
                }
            } else {
                Intent intent_tiezi = new Intent(context, SelectTypeActivity.class);
                context.startActivity(intent_tiezi);
            }
        }
    }

    /**
     * 加盐后计算签名
     *
     * @param str 明文
     * @return 密文
     */
    public static String signWithSalt(String str) {
        // The fixed suffix is appended before hashing, so equal inputs always give equal
        // signatures.
        str = str.concat("SALT_PLACEHOLDER");
        return CryptoUtil.hash(str);
    }

    public static String getChannelName() {
        if (TextUtils.isEmpty(channelName)) {
            // Falls back from the packaged channel to a string resource and then to a fixed
            // default. The result is therefore non-empty, and later calls skip the lookup.
            channelName = ChannelReader.getChannel(ActivityJumper.getContext());
            if (TextUtils.isEmpty(channelName)) {
                channelName = ActivityJumper.getContext().getResources().getString(R.string.umeng_channel);
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = "Northwind";
            }
        }
        return channelName;
    }

    public static String getHashedDeviceId() {
        return CryptoUtil.hash(DeviceIdProvider.getDeviceId());
    }

    /**
     * 生成 fansintent
     */
    public static Intent createFansIntent(Context context) {
        Intent enter = new Intent(context, MyFriendActivity.class);
        // Marks the intent with toFans set to true; openFansList starts this intent.
        enter.putExtra("toFans", true);
        return enter;
    }

    /**
     * 路由跳转
     *
     * @param bundle
     * @param context
     * @param routeurl
     */
    public static Intent buildRouteIntent(Context context, String routeurl, Bundle bundle) {
        // The result may be null when Router cannot resolve the URL, and openUrlWithOptions turns
        // that case into result 2.
        Intent routeIntent = Router.INSTANCE.route(context, routeurl, bundle);
        return routeIntent;
    }

    public static String reverseConcat(String first, String second) {
        // Joins the two strings and reverses the whole result; for example, "ab" and "cd" give
        // "dcba".
        return new StringBuffer(first + second).reverse().toString();
    }

    public static String getOrCreateUserId() {
        // The id is created on the first call and persisted, so later calls return the stored
        // value.
        String userId = KeyValueStore.getInstance().getString("KEY_USER_ID", "");
        if ("".equals(userId)) {
            userId = generateRandomId();
            KeyValueStore.getInstance().putString("KEY_USER_ID", userId);
        }
        return userId;
    }

    /**
     * 需要登陆跳转到页面
     *
     * @param context
     * @param cls     目的类
     * @param b       参数 null可以
     * @param iscan   true 为需要登陆
     */
    public static void startPageMaybeLogin(Context context, Class<?> cls,
                                           Bundle b, boolean iscan) {
        // Here login is judged by missing user info. In that case the login page opens, and the
        // target class and bundle are dropped.
        if (iscan && UserManager.getInstance().getUserInfo() == null) {
            openLoginPage(context, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, cls);
            // A null bundle becomes an empty one so putExtras always receives a value.
            if (b == null) {
                b = new Bundle();
            }
            intent.putExtras(b);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转登陆页面
     *
     * @param context
     * @param b
     */
    public static void openLoginPage(Context context, Bundle b) {
        Intent intent = new Intent();
        // NEW_TASK lets this call start an activity from a non-activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (b == null) {
            b = new Bundle();
        }
        intent.setClass(context, LoginActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * 尝试跳转网页
     *
     * @param context
     * @param turnType 0 客户端内部跳转 1跳转web页面
     * @param url
     * @return 是否已跳转网页
     */
    public static boolean openWebIfType(Context context, int turnType, String url) {
        try {
            // Only type 1 with a non-empty URL opens a page. Any exception while opening is
            // printed and reported as false, so callers fall back to their in-app target.
            if (turnType == 1 && !StringUtil.isEmpty(url)) {
                openWebUrl(context, url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 需要先判断是否登陆
     *
     * @param context
     * @param url
     * @param needLogin 0=不需要登录，1=需要登录
     * @return 结果代码
     */
    public static int openUrlRequiringLogin(Context context, String url,
                                            int needLogin) {
        // Any needLogin value other than 1 means no login is required.
        boolean b = needLogin == 1;
        return openUrl(context, url, b);
    }

    /**
     * 先判断地址是否为空，为空就打开帖子，不为空就先判断是否登陆再打开
     *
     * @param context
     * @param url
     * @param needLogin 0=不需要登录，1=需要登录
     * @return 地址为空且 tid 为 0 时返回2
     */
    public static int openUrlOrPost(Context context, String url, int needLogin,
                                    int tid) {
        // An empty URL falls back to the post with id tid. For example, url "" with tid 0 returns
        // 2 without starting anything, while tid 12 opens SystemPostActivity with "12" and returns
        // 0.
        if (StringUtil.isEmpty(url)) {
            if (tid == 0) {
                return 2;
            }
            Intent intent = new Intent(context, SystemPostActivity.class);
            intent.putExtra("tid", "" + tid);
            context.startActivity(intent);
            return 0;
        } else {
            boolean b = needLogin == 1;
            return openUrl(context, url, b);
        }
    }

    /**
     * 需要先判断是否登陆
     *
     * @param context
     * @param url
     * @param needLogin
     * @return 错误代码
     */
    public static int openUrl(Context context, String url, boolean needLogin) {
        return openUrlWithOptions(context, url, needLogin, null, false);
    }

    public static int openUrlWithOptions(Context context, String url,
                                         boolean needLogin, Bundle bdnor, boolean isGoToMain) {
        // Without a login, the login page opens instead of the route, no routing happens, and the
        // caller gets 1.
        if (needLogin && !UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return 1;
        }
        Intent intent = buildRouteIntent(context, url, bdnor);
        if (intent != null) {
            if (isGoToMain) {
                // Added only when the caller asks for it; the flag travels to the routed page.
                intent.putExtra("isGoToMain", true);
            }
            context.startActivity(intent);
            if (!TextUtils.isEmpty(url)) {
                try {
                    Uri uri = Uri.parse(url);
                    // After the page starts, a query such as ?animate=true replaces the transition
                    // with a slide-in from the bottom on the current activity. Uri treats a value
                    // of "false" or "0" as false, and parsing errors are only printed.
                    boolean animate = uri.getBooleanQueryParameter("animate", false);
                    if (animate) {
                        ActivityJumper.getCurrentActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * 按类型打开目标页面
     */
    public static void openTargetByType(Context context, int type, int id, int toid, String nickname, String headimage) {
        Intent intent = null;
        // Types 1 and 2 use id, while types 4 and 5 use toid, and ids are passed as strings. Type
        // 3 and any other unlisted value start nothing.
        switch (type) {
            case 1:
                // 帖子
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + id);
                break;
            case 2:
                // 拍拍
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + id);
                break;
            case 4:
                // 某人
                intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + toid);
                break;
            case 5:
                // 私信
                intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("uid", "" + toid);
                intent.putExtra("nickname", nickname);
                intent.putExtra("headimagename", headimage);
                break;
            default:
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void openPublishChecked(final Context context, final int sid) {
        // A user who is not logged in is sent to LoginActivity. For a logged-in user,
        // ActivityGuard may stop the flow. If the base settings are not loaded yet, they are
        // fetched behind a spinner before publishing.
        if (UserManager.getInstance().isLogin()) {
            if (!ActivityGuard.canProceed(context, 1)) {
                return;
            }
            if (!AppConfig.getInstance().isBaseSettingLoaded()) {
                final ProgressDialog dialog = DialogUtil.createProgressDialog(context);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("数据加载中...");
                dialog.show();
                AppConfig.getInstance().loadBaseSetting(new BaseSettingListener() {

                    @Override
                    public void onBaseSettingReceived(boolean loadSuccess) {
                        // Navigation waits for the settings callback, and a failure shows a toast.
                        // The spinner is dismissed in both cases.
                        if (loadSuccess) {
                            navToPublish(context, sid);
                        } else {
                            Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                navToPublish(context, sid);
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public static void openFansList(Context context) {
        context.startActivity(createFansIntent(context));
    }

    public static void openTargetByCode(Context context, int code, String hotTopicTag, String hotTopicTagName,
                                        String hotTopicTargetURL, int hotTopicTurnType, String hotTopicTurnUrl) {
        Intent intent = null;

        // Each code maps to one target. Codes 3 and 6 act directly, opening a titled URL page or
        // copying the target URL to the clipboard, and leave intent null, as do unlisted codes.
        switch (code) {
            case 1:
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + hotTopicTag);
                break;
            case 2:
                intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", "" + hotTopicTag);
                intent.putExtra("tag_name", "" + hotTopicTagName);
                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + hotTopicTagName);
                PageNavigator.openUrl(context, hotTopicTargetURL, bundle);
                break;
            case 4:
                // Code 4 prefers the web page when the turn type asks for it, and opens the forum
                // plate only when no web page was opened.
                if (!openWebIfType(context, hotTopicTurnType, hotTopicTurnUrl)) {
                    intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", "" + hotTopicTag);
                    intent.putExtra("FNAME", "" + hotTopicTagName);
                    // 跳转帖吧
                }
                break;
            case 5:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + hotTopicTag);
                break;
            case 6:
                ClipboardUtil.copy(context, "" + hotTopicTargetURL);
                break;
            case 7:
                intent = new Intent(context, HomeHotActivity.class);
                break;
            case 17:
                intent = new Intent(context, PaiFriendActivity.class);
                break;
            case 18:
                intent = new Intent(context, NewFriendMeetActivity.class);
                break;
            case 19:
                intent = new Intent(context, Forum_AllActivity.class);
                break;
            case 22:
                intent = new Intent(context, HomeSpecialTopicActivity.class);
                Bundle bundle1 = new Bundle();
                // The tag must be numeric here, or Integer.parseInt throws NumberFormatException.
                bundle1.putInt("sid", Integer.parseInt(hotTopicTag));
                intent.putExtras(bundle1);
                break;
            default:
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 打开网页
     *
     * @param context
     * @param str     网址 http://
     */
    public static void openWebUrl(Context context, String str) {
        // Delegates to PageNavigator with no extra bundle.
        PageNavigator.openUrl(context, str, null);
    }

    /**
     * 让时间和随机数拼接成唯一id
     *
     * @return
     */
    public static String generateRandomId() {
        Random r = new Random();
        // Appends a random number from 0 to 998 to the current milliseconds without padding, so
        // lengths vary; for example, millis 1000 and 42 give "100042".
        return System.currentTimeMillis() + "" + r.nextInt(999);
    }
}
