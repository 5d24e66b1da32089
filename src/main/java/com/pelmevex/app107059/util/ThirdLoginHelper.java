/*
 * Runs a third-party sign-in through UMShareAPI and then the app server. The constructor shows a
 * progress dialog at once. startAuthorize checks that the platform is configured and asks
 * UMShareAPI for the user's platform info; its listener posts success, error or cancel messages to
 * a main-looper Handler backed by this object. handleMessage either hands the result to an
 * external resultHandler or, when none is set, calls loginWithBundle, which tries a local login
 * before sending the request that ThirdLoginCallback answers. Each handled message ends by
 * deleting the platform authorization, and cancel turns later messages into no-ops.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtil;

import java.util.HashMap;
import java.util.Map;

import api.ThirdLoginRequest;
import dialog.ProgressDialogUtil;
import network.ApiClient;

/**
 * 三方登录的辅助类
 */

public class ThirdLoginHelper implements Handler.Callback {
    public static final String TAG = "o0";
    /**
     * These message codes are used both on the main handler and when forwarding to resultHandler,
     * so receivers compare msg.what against them.
     */
    public static final int MSG_CANCEL = 2;
    public static final int MSG_ERROR = 3;
    public static final int MSG_SUCCESS = 4;
    public Activity activity;
    public UMShareAPI shareApi;
    public boolean needAuth = false;
    public Context context;
    /**
     * When this is set, raw authorization results go to this handler and no server login starts
     * here.
     */
    public Handler resultHandler;
    public String thirdPartyType = "";
    public SHARE_MEDIA shareMedia;
    public Handler mainHandler;
    /**
     * ThirdLoginCallback and ThirdLoginDataCallback read this to decide whether the activity is
     * finished after login.
     */
    public boolean finishOnLogin = true;
    public ProgressDialog progressDialog;
    /**
     * cancel sets this and startAuthorize clears it; while it is true, handleMessage drops every
     * result.
     */
    private boolean cancelled = false;

    /**
     * Shows the authorizing dialog immediately, so the context must be able to host a dialog;
     * handleMessage later also casts the context to Activity.
     */
    public ThirdLoginHelper(SHARE_MEDIA shareMedia, Context context, boolean needAuth, Activity activity) {
        this.shareMedia = shareMedia;
        this.context = context;
        this.activity = activity;
        progressDialog = ProgressDialogUtil.createProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        this.needAuth = needAuth;
        showProgress("正在授权...");
    }

    /**
     * These static accessors let the callback classes read this helper's state.
     */
    public static Activity getActivity(ThirdLoginHelper helper) {
        return helper.activity;
    }

    public static boolean isFinishOnLogin(ThirdLoginHelper helper) {
        return helper.finishOnLogin;
    }

    public static Handler getResultHandler(ThirdLoginHelper helper) {
        return helper.resultHandler;
    }

    public static Context getContext(ThirdLoginHelper helper) {
        return helper.context;
    }

    public static Handler getMainHandler(ThirdLoginHelper helper) {
        return helper.getMainHandler();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Deletes the stored authorization for this platform through UMShareAPI; no listener is
     * passed, so the outcome is not observed.
     */
    public final void clearAuth() {
        UMShareAPI.get(context).deleteOauth(activity, shareMedia, null);
    }

    /**
     * Does nothing when the dialog is null or already hidden, so every path may call it.
     */
    public void dismissProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A cancelled attempt still deletes the authorization but passes nothing on.
        if (cancelled) {
            clearAuth();
            return false;
        }
        switch (msg.what) {
            case MSG_SUCCESS:
                // 授权成功
                if (resultHandler == null) {
                    Bundle bundle = (Bundle) msg.obj;
                    if (!((Activity) context).isFinishing()) {
                        showProgress("授权成功，正在登录...");
                        loginWithBundle(bundle);
                    }
                } else {
                    dismissProgress();
                    // A fresh Message is obtained because the one being dispatched is still in use
                    // by the Looper and cannot be sent again; what and obj are copied so the
                    // receiver sees the same code and bundle.
                    Message message2 = Message.obtain();
                    message2.what = msg.what;
                    message2.obj = msg.obj;
                    resultHandler.sendMessage(message2);
                }
                // This runs after loginWithBundle has already read the bundle.
                clearAuth();
                break;
            case MSG_ERROR:
                // 授权失败
                dismissProgress();
                // With no result handler, the user gets a toast instead.
                if (resultHandler != null) {
                    Message message2 = Message.obtain();
                    message2.what = msg.what;
                    message2.obj = msg.obj;
                    resultHandler.sendMessage(message2);
                } else {
                    Toast.makeText(context, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                }
                clearAuth();
                break;
            case MSG_CANCEL:
                // 授权取消
                dismissProgress();
                if (resultHandler != null) {
                    Message message2 = Message.obtain();
                    message2.what = msg.what;
                    message2.obj = msg.obj;
                    resultHandler.sendMessage(message2);
                } else {
                    Toast.makeText(context, "授权操作已取消", Toast.LENGTH_SHORT).show();
                }
                clearAuth();
                break;
            default:
                clearAuth();
        }
        // Returning false lets the Handler's own handleMessage run too, and the handler built in
        // getMainHandler adds nothing there.
        return false;
    }

    /**
     * Created lazily on the main looper with this object as its callback, so results sent from the
     * listener are handled on the UI thread.
     */
    public final Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper(), this);
        }
        return mainHandler;
    }

    /** Drops a login still under way: its dialog closes and no result is passed on. */
    public void cancel() {
        // Dropping resultHandler means a message already queued cannot be forwarded, and the
        // cancelled flag makes handleMessage ignore it.
        cancelled = true;
        resultHandler = null;
        dismissProgress();
    }

    public void setFinishOnLogin(boolean finishOnLogin) {
        this.finishOnLogin = finishOnLogin;
    }

    public void setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Reuses the single progress dialog: it is hidden first, relabelled, then shown again.
     */
    public final void showProgress(String msg) {
        dismissProgress();
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * The server's nickname parameter receives user_name, while nickname, gender and icon travel
     * only in ThirdLoginCallback for later screens.
     */
    public final void requestThirdLogin(String thirdPartyType, String openId,
                                   String unionId, String user_name, String nickname, String gender,
                                   String user_icon) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", user_name);
        ApiClient.getInstance().create(ThirdLoginRequest.class).params(params).enqueue(
                new ThirdLoginCallback(this, thirdPartyType, openId, unionId, nickname, gender, user_icon));
    }

    public void startAuthorize() {
        // Resets any previous cancel so that the results of this attempt are handled.
        cancelled = false;

        // A platform counts as enabled when its has_ flag resource is true, or when its app id and
        // secret are both non-empty; Sina also needs a callback URI. For example, QQ with has_qq
        // false and an empty qq_appSecret is rejected.
        boolean qq_enable = ResUtils.getBoolean(R.string.has_qq) || (!TextUtils.isEmpty(ResUtils.getString(R.string.qq_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.qq_appSecret)));
        boolean weixin_enable = ResUtils.getBoolean(R.string.has_weixin) || (!TextUtils.isEmpty(ResUtils.getString(R.string.wx_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.wx_appSecret)));
        boolean sina_enable = ResUtils.getBoolean(R.string.has_weibo) || (!TextUtils.isEmpty(ResUtils.getString(R.string.sina_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.sina_appSecret)) && !TextUtils.isEmpty(ResUtils.getString(R.string.sina_callbackUri)));
        // Platforms other than QQ, WeChat and Sina skip this check.
        if ((shareMedia == SHARE_MEDIA.QQ && !qq_enable)
                || (shareMedia == SHARE_MEDIA.WEIXIN && !weixin_enable)
                || (shareMedia == SHARE_MEDIA.SINA && !sina_enable)) {
            Toast.makeText(context, "不支持的三方登录类型", Toast.LENGTH_SHORT).show();
            dismissProgress();
            return;
        }

        // Each outcome is posted to getMainHandler, so it is handled on the main thread with the
        // cancel check applied.
        UMShareAPI.get(context).getPlatformInfo(activity, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.error(TAG, "开始发起分享==>" +
                        share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String share_media_name = "" + share_media.getName();
                // Concatenating with an empty string turns a missing key into the text "null".
                String name = "" + map.get("name");
                String gender = "" + map.get("gender");
                String user_icon = "" + map.get("iconurl");
                String openid = "";     // QQ/微信/微博 返回字段openid不一致，使用时需要小心
                String unionid = "";
                // QQ and Sina report their id under uid and leave the union id empty; WeChat
                // reports the union id under uid and the open id under openid.
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    openid = "" + map.get("uid");
                    unionid = "";

                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    openid = "" + map.get("uid");
                    unionid = "";
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    unionid = "" + map.get("uid");
                    openid = "" + map.get("openid");
                }

                LogUtil.error(TAG, "获取成功==>" + share_media_name +
                        "\n" + "i==>" + i + "\n" +
                        "map==>" + map.keySet() + "\n" +
                        "share_media==>" + share_media_name);
                LogUtil.error("openid==>", openid + "");
                LogUtil.error("name==>", name + "");
                LogUtil.error("user_icon==>", user_icon);

                Message message = new Message();
                message.what = MSG_SUCCESS;
                Bundle bundle = new Bundle();
                bundle.putString("third_login_type", share_media_name);
                bundle.putString("third_login_open_id", openid);
                bundle.putString("third_login_username", name);
                bundle.putString("third_login_usericon", user_icon);

                // The union id, nickname and gender keys are added only if this block completes;
                // for any key that is missing, loginWithBundle then reads null.
                try {
                    String union_id = unionid;
                    if (StringUtil.isEmpty(union_id)) {
                        union_id = "";
                    }
                    if (StringUtil.isEmpty(name)) {
                        name = "";
                    }
                    if (StringUtil.isEmpty(gender)) {
                        gender = "";
                    }
                    bundle.putString("third_login_unionId", union_id);
                    bundle.putString("third_login_nickname", name);
                    bundle.putString("third_login_gender", gender);
                    LogUtil.error("third_login_unionId", "===>" + union_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.obj = bundle;
                getMainHandler().sendMessage(message);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                new StringBuilder().append("授权操作遇到错误 i==》").append(i).append("  ===  ")
                        .append(throwable.getMessage());
                throwable.printStackTrace();
                getMainHandler().sendEmptyMessage(MSG_ERROR);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.error("onCancel", "授权操作取消 i==》" + i);
                getMainHandler().sendEmptyMessage(MSG_CANCEL);
            }

        });

    }

    /**
     * Expects the bundle built in onComplete. The platform name maps to qq, wechat or sinaweibo,
     * and an unknown name leaves thirdPartyType at its previous value, which starts out empty.
     */
    public final void loginWithBundle(Bundle bundle) {
        String platName = bundle.getString("third_login_type");
        String openid = bundle.getString("third_login_open_id");
        String unionid = bundle.getString("third_login_unionId");
        String user_name = bundle.getString("third_login_username");

        String nickname = bundle.getString("third_login_nickname");
        String gender = bundle.getString("third_login_gender");

        String user_icon = bundle.getString("third_login_usericon");
        LogUtil.error("ThirdPlatLogin", "nickname===>" + nickname);
        if ((SHARE_MEDIA.QQ.getName()).equals(platName)) {
            thirdPartyType = "qq";
        } else if ((SHARE_MEDIA.WEIXIN.getName()).equals(platName)) {
            thirdPartyType = "wechat";
        } else if ((SHARE_MEDIA.SINA.getName()).equals(platName)) {
            thirdPartyType = "sinaweibo";
        }

        // A successful local login ends the flow here without a server call; otherwise a bus event
        // is posted before the network request.
        boolean isSuccess = AccountUtil.tryLocalLogin(context, openid, unionid, thirdPartyType);
        if (isSuccess) {
            dismissProgress();
            return;
        } else {
            MyApplication.getBus().post("oneclicklogin_third_success");
        }
        requestThirdLogin(thirdPartyType, openid, unionid, user_name, nickname, gender, user_icon);
    }
}
