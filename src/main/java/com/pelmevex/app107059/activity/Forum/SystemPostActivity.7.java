package com.pelmevex.app107059.activity.Forum;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import account.UserManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.js.AndroidJsUtil;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.util.PreviewTracker;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.wedgit.dialog.PhotoDialog;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.pelmevex.app107059.wedgit.dialog.gift.GiftDialog;
import com.wangjing.utilslibrary.LogUtil;

import com.pelmevex.app107059.http.UrlConfig;
import debug.DebugConfig;
import com.pelmevex.app107059.event.CaptureEvent;
import com.pelmevex.app107059.event.WebviewLoginEvent;
import postevent.PostRefreshEvent;
import readtask.ReadTaskManager;
import screenshot.ScreenShotListenManager;
import share.ShareHelper;
import statistics.StatisticsTracker;
import webcore.WebviewHelper;
import bridge.JsBridge;
import webjs.WebviewKind;

public class SystemPostActivity extends BaseActivity {

    public ShareHelper shareHelper;
    public String eventTag;
    public WapAppInterface jsInterface;
    public String content;
    public ImageView imageView;
    public String authorAvatar;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    public ShareEntity shareEntity;
    public String shareLink;
    public String postId;
    public String shareImage;
    public int lastPosition = 0;
    public String authorName;
    public int userId;
    public int anonymousFlag = 0;
    public int replyCount;
    public String extraData;
    public WxParams wxParams;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public boolean isFirstResume = true;
    public long startTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    public boolean isShareInited = false;
    public ScreenShotListenManager screenShotListener;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int loadState;
    public boolean hasUnread = false;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    public int awardState = 0;

    public FrameLayout webContainer;
    public String threadId = null;

    public int commentCount = 0;

    public PhotoDialog photoDialog;

    public int currentPage2;
    public boolean fromMainTab = false;
    public boolean enableShare = true;

    public boolean isLiked = false;

    public WebView threadWebView;
    public WebviewHelper webViewHelper;

    public int anonymousFlag2;

    public DownloadDialog commentDialog;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    public Handler handler = new Handler();

    public int pendingCount = 0;

    public boolean canAddComment = false;

    public boolean hasReplyPost = false;

    public String forumName;
    public String forumCallbackName;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void stopScreenShotListen() {
        // isShareInited is cleared here so that a second call does nothing.
        if (isShareInited && screenShotListener != null) {
            screenShotListener.stopListen();
            isShareInited = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after creation and is skipped. Later resumes refresh the
        // reply red-packet task info.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        // hasUnread is set by a LoginEvent, and the read task is refreshed once, the next time the
        // page is resumed.
        if (hasUnread) {
            ReadTaskManager.getInstance().refresh();
            ReadTaskManager.getInstance().setActive(true);
            hasUnread = false;
        }
    }

    @Override
    public void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }


    @Override
    public void onDestroy() {
        try {
            // Time on the page is reported in whole seconds, measured from startTime.
            int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            StatisticsTracker.getInstance().reportPageView("" + String.valueOf(UserManager.getInstance().getUid()), threadId, extraData, "", "1", "" + ActivityNavigator.getChannelName(), duration, "4", "" + System.currentTimeMillis() / 1000,"","");
            saveScrollState();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) (this.getWindow().getDecorView())).removeAllViews();
            // The WebView is torn down only if both containers still exist. After this,
            // webViewHelper and webContainer are null, and callers must check for that.
            if (rel_root != null && webContainer != null) {
                if (threadWebView != null) {
                    threadWebView.destroy();
                }
                getIWebview().release();
                webViewHelper = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Pending handler posts are dropped so that none of them runs against the destroyed
            // WebView.
            handler.removeCallbacksAndMessages(null);
            reportContentDetail();
            ReadTaskManager.getInstance().stop();
            ReadTaskManager.getInstance().reset();
            PreviewTracker.getInstance().stopTracking();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void showShareDialog() {
        // A loadState of 0 means the page is still loading. Sharing then only shows a toast,
        // because the share data is not ready yet.
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Share helpers are created the first time they are used, inside initWebViewFunctions.
            if (shareHelper == null) {
                initWebViewFunctions();
            }
            shareEntity = new ShareEntity("" + threadId, "" + extraData, "" + shareLink,
                    "" + postId, "" + shareImage, 0, commentCount, awardState, anonymousFlag2, "" + content, UrlConfig.getUrl(UrlConfig.THREAD_SHARE) + threadId, authorAvatar, wxParams);
            LocalShareEntity localShareEntity ;
            localShareEntity = new LocalShareEntity("" + threadId, "" + shareLink, 0, loadState, commentCount,
                    awardState, "" + authorName, replyCount, userId, lastPosition == 1, anonymousFlag == 0, null);
            localShareEntity.settTitle(extraData);
            shareHelper.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(LoginEvent event) {
        LogUtil.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPaging();
            saveScrollState();
            ensureBaseSettings();
        }
        hasUnread = true;
    }

    /**
     * webview登录的回调
     */
    public void onEvent(WebviewLoginEvent event) {
        // Events are handled only when their tag matches this page's eventTag, because other pages
        // get the same bus events.
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            // The JS callback is invoked only when login failed, with a status of 0 and an error
            // object.
            if (!UserManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getFunctionName())) {
                JSONObject data = new JSONObject();
                data.put("error", "登录失败");
                String function = "javascript:" + event.getFunctionName() + "(0," + data.toString() + ");";
                getIWebview().loadUrl(function);
            }
        }
    }

    public final void jumpToReward() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    /**
     * 绑定手机号
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject data = new JSONObject();
        if (event.isBindSuccess()) {
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + UserManager.getInstance().getUid();
            String etUserName = "" + UserManager.getInstance().getUserName();
            String face = "" + UserManager.getInstance().getFaceUrl();
            String deviceid = "" + ActivityNavigator.getHashedDeviceId();
            String phone = "" + UserManager.getInstance().getPhone();
            data.put("uid", uid);
            data.put("etUserName", etUserName);
            data.put("face", face);
            data.put("deviceid", deviceid);
            data.put("phone", phone);
            JsBridge.invokeCallback(getIWebview(), 1, data.toString(), event.getFunctionName());
            ensureBaseSettings();
        } else {
            data.put("error", "绑定手机失败");
            JsBridge.invokeCallback(getIWebview(), 0, data.toString(), event.getFunctionName());
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * 扫码
     */
    public void onEvent(CaptureEvent event) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // The string "quadalio##1024" marks a cancelled scan. The page gets status 2 for a cancel
        // and status 1 with the scanned content otherwise.
        if (!event.getContent().equals("quadalio##1024")) {
            JSONObject data = new JSONObject();
            data.put("content", event.getContent());
            JsBridge.invokeCallback(getIWebview(), 1, data.toString(), event.getFunctionName());
        } else {
            JSONObject data = new JSONObject();
            data.put("error", "取消了扫一扫");
            JsBridge.invokeCallback(getIWebview(), 2, data.toString(), event.getFunctionName());
        }
    }

    @Deprecated
    public void onEvent(PostRefreshEvent event) {
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While a video is playing fullscreen, Back only leaves fullscreen. The custom-view
        // callback is told first, and then the normal layout is restored.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
        } else if (fromMainTab) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Landscape switches the window to fullscreen and portrait switches it back. Each
                // case clears the opposite flag first so the two never conflict.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                //取消全屏设置
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // A result of RESULT_OK for this request opens the gift dialog, with the post's author
            // as both the receiver and the target.
            case 564:
                if (resultCode == Activity.RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity entity = new GiftSourceEntity();
                    entity.setType(1);
                    entity.setToUid(userId);
                    entity.setTargetId(userId);
                    giftDialog.showGift(getSupportFragmentManager(), entity);
                }
                break;
            case 621:
                if (intent != null) {
                    // The extras are read without a null check, so this request expects a result
                    // intent that carries a bundle.
                    String address = intent.getExtras().getString("poi_name");
                    String latitude = intent.getExtras().getString("latitude", "");
                    String lontitude = intent.getExtras().getString("lontitude", "");
                    String callbackName = intent.getExtras().getString("jsCallbackName", "");
                    // Without a JS callback name the picked location is dropped.
                    if (!TextUtils.isEmpty(callbackName)) {
                        // The placeholder text "显示位置" means no location was chosen, and the page
                        // gets status 2.
                        if (address.equals("显示位置")) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未选择位置");
                            JsBridge.invokeCallback(getIWebview(), 2, jsonObject.toString(), callbackName);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("address", address);
                            jsonObject.put("latitude", latitude);
                            jsonObject.put("lontitude", lontitude);
                            JsBridge.invokeCallback(getIWebview(), 1, jsonObject.toString(), callbackName);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 页面加载完成后注入js并刷新状态
     */
    public final void onWebPageFinished() {
        if (DebugConfig.isVConsoleEnabled()) {
            JsBridge.evaluateJs(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        StatisticsTracker.getInstance().reportPageView("" + String.valueOf(UserManager.getInstance().getUid()), "" + threadId, "" + extraData, "", "0", "" + ActivityNavigator.getChannelName(), 0, "4", "", "", "");
        try {
            // The X5 and system WebViews take different ValueCallback types, so the injection
            // chain is written once for each. Keep the two branches in step.
            if (WebviewKind.isX5(getIWebview())) {
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        // A result of "true" means the page already defines QF, so the scripts are
                        // not injected a second time. Each script is evaluated only in the
                        // callback of the one before it. The order is video, wap, android, then
                        // QFH5ready, so every script can rely on the ones injected earlier.
                        if (!"true".equals(result)) {
                            LogUtil.log("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.x5VideoJsContext(SystemPostActivity.this)),
                                    null, new com.tencent.smtt.sdk.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.x5WapJsContext(SystemPostActivity.this)),
                                            null, new com.tencent.smtt.sdk.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.x5AndroidJsContext(SystemPostActivity.this)),
                                                    null, new com.tencent.smtt.sdk.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                            "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                            null, new com.tencent.smtt.sdk.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // The pending "view reply" request is cleared before
                                                            // client_view_reply is called, so it fires at most
                                                            // once for each pending flag.
                                                            if (SystemPostActivity.isPendingViewReply(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPendingViewReply(SystemPostActivity.this, false);
                                                                JsBridge.evaluateJs(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            LogUtil.log("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.videoJsContext(SystemPostActivity.this)),
                                    new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.wapJsContext(SystemPostActivity.this)),
                                            new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.androidJsContext(SystemPostActivity.this)),
                                                    new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsBridge.evaluateJsWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                            "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                            new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.isPendingViewReply(SystemPostActivity.this)) {
                                                                SystemPostActivity.setPendingViewReply(SystemPostActivity.this, false);
                                                                JsBridge.evaluateJs(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            // These run as soon as the injection is started, without waiting for its callbacks.
            // Comments and sharing are enabled once the page load finishes.
            swipeRefreshLayout.setRefreshing(false);
            canAddComment = true;
            icon_share.setEnabled(true);
            if (enableShare) {
                enableShare = false;
            }
            ReadTaskManager.getInstance().setThreadId(threadId);
            ReadTaskManager.getInstance().bindProgressView(circle_task_progress);
            ReadTaskManager.getInstance().setActive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 顶部进度条
     */
    public final void updateProgress(int newProgress) {
        try {
            // Progress is ignored while hasReplyPost is set. At 100 the bar hides and the bottom
            // bar appears.
            if (!hasReplyPost) {
                if (progressbar != null)
                    progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        // The photo dialog is built on first use and then reused. Both chooser methods return
        // true, so the WebView waits for the dialog to deliver files through the callback.
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFileChooserCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public final boolean showX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FileChooserCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public final boolean handleX5UrlRequest(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtil.e("aaaa", "" + request.getUrl().toString());
        String str = request.getUrl().toString() + "";
        if (str.startsWith("tel:")) {
            Uri uri = Uri.parse(str);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (str.startsWith(getString(R.string.app_name_pinyin))) {
            ActivityNavigator.openUrl(mContext, str, false);
            return true;
        } else if (str.startsWith("http") || str.startsWith("https")) {
            if (Build.VERSION.SDK_INT < 26) {
                ensureBaseSettings();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(str)) {
                    Uri uri = Uri.parse(str);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An http(s) URL that reaches this line is overridden only below API 26, after
        // ensureBaseSettings has run. On 26 and up the X5 view loads it itself. Schemes that
        // resolve no activity follow the same rule.
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * 提供 帖子分页工具
     */
    public final int getPageCount(int posts) {
        // Zero posts still counts as one page, so callers never get a page count of 0. Otherwise
        // pages are ceil(posts / 10): 20 posts give 2 pages, 21 give 3 and 9 give 1.
        if (posts == 0) {
            return 1;
        }
        // An exact multiple of 10 fills its last page, so no extra page is added. A negative count
        // also lands here, because Java's remainder keeps the sign, and -5 gives 0 pages.
        if (posts % 10 <= 0)
            return posts / 10;
        return posts / 10 + 1;
    }

    public final boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ActivityNavigator.openUrl(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", "" + url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (it.resolveActivity(getPackageManager()) != null) {
                        startActivity(it);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every URL is always consumed, even one that no installed app can handle, so the
            // WebView never tries to load a scheme it cannot handle.
            return true;
        }
    }
}
