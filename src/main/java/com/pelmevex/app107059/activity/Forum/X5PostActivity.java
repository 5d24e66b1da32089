/*
 * Shows one forum thread inside an X5 WebView and links the page's scripts to native features. The
 * thread id comes from a deep-link URI or from intent extras. Site settings are loaded first if
 * needed, then the thread HTML is requested with the current paging state and loaded into the
 * WebView. The response's params fill fields that drive the toolbar, bottom bar, like, collect,
 * share and red-packet views. Bus events that carry this page's sessionTag are answered back into
 * the page through FunctionCallback or javascript: URLs. Scroll position is stored per thread and
 * restored on the first page finish.
 */
package com.pelmevex.app107059.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.CollectRequest;
import com.pelmevex.app107059.loader.ActivityListRequest;
import com.pelmevex.app107059.loader.PostDetailRequest;
import com.pelmevex.app107059.loader.MessageRequest;
import com.pelmevex.app107059.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app107059.activity.Forum.adapter.ForumPagerAdapter;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.ReportActivity;
import com.pelmevex.app107059.activity.WebviewActivity;
import com.pelmevex.app107059.activity.photo.PhotoActivity;
import com.pelmevex.app107059.activity.video.RecordVideoActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.event.RewardJumpEvent;
import com.pelmevex.app107059.event.PacketSentEvent;
import com.pelmevex.app107059.event.CaptureEvent;
import com.pelmevex.app107059.event.WebviewLoginEvent;
import com.pelmevex.app107059.event.PageStateEvent;
import com.pelmevex.app107059.event.forum.ForumLegacyEvent;
import com.pelmevex.app107059.event.forum.QuoteReplyEvent;
import com.pelmevex.app107059.event.forum.FollowUserEvent;
import com.pelmevex.app107059.event.forum.CurrentPageEvent;
import com.pelmevex.app107059.event.forum.TotalPageEvent;
import com.pelmevex.app107059.event.forum.PingThreadEvent;
import com.pelmevex.app107059.event.forum.ReportEvent;
import com.pelmevex.app107059.event.forum.CloseEvent;
import com.pelmevex.app107059.event.forum.WriteCommentEvent;
import com.pelmevex.app107059.event.forum.RewardListEvent;
import com.pelmevex.app107059.event.forum.PublishSuccessEvent;
import com.pelmevex.app107059.event.webview.PaiCallbackEvent;
import com.pelmevex.app107059.event.webview.ForumCallbackEvent;
import com.pelmevex.app107059.event.webview.IdCallbackEvent;
import com.pelmevex.app107059.event.webview.ShareVisibilityEvent;
import com.pelmevex.app107059.event.webview.ShowShareDialogEvent;
import com.pelmevex.app107059.event.webview.OpenShareEvent;
import com.pelmevex.app107059.event.webview.RefreshEvent;
import com.pelmevex.app107059.event.webview.SetOutOpenEvent;
import com.pelmevex.app107059.event.webview.SetSharableEvent;
import com.pelmevex.app107059.event.webview.SetShareInfoEvent;
import com.pelmevex.app107059.event.webview.WebviewTagEvent;
import com.pelmevex.app107059.event.webview.ShareFailedEvent;
import com.pelmevex.app107059.event.message.ShareSuccessEvent;
import com.pelmevex.app107059.event.webview.JumpNewWebviewEvent;
import com.pelmevex.app107059.event.upload.UploadForumFailedEvent;
import com.pelmevex.app107059.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app107059.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app107059.event.upload.UploadForumSuccessEvent;
import com.pelmevex.app107059.event.pay.RedPacketListEvent;
import com.pelmevex.app107059.event.pay.PayEvent;
import com.pelmevex.app107059.event.gift.GiftSendEvent;
import com.pelmevex.app107059.event.packet.PacketTargetEvent;
import com.pelmevex.app107059.event.reward.RewardPayEvent;
import com.pelmevex.app107059.event.HasReceivedEvent;
import com.pelmevex.app107059.entity.RedPacketJsEntity;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.qianfanyun.base.entity.WxParams;
import com.pelmevex.app107059.entity.forum.ForumShareEntity;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.pelmevex.app107059.entity.forum.PostStringEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app107059.entity.home.BaseSettingEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.pelmevex.app107059.js.AndroidJsUtil;
import com.pelmevex.app107059.js.CookieUtil;
import com.pelmevex.app107059.js.FunctionCallback;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.js.WebAppInterface;
import com.pelmevex.app107059.service.ForumViewStateService;
import com.wangjing.utilslibrary.LogUtil;
import share.ShareHelper;
import com.pelmevex.app107059.util.PreferenceUtil;
import com.pelmevex.app107059.util.StringUtils;
import com.pelmevex.app107059.util.DrawableUtils;
import account.UserManager;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.util.WebViewUtil;
import com.pelmevex.app107059.util.AtInsertUtil;
import config.AppConfig;
import com.pelmevex.app107059.wedgit.share.ForumShareDialog;
import com.pelmevex.app107059.wedgit.dialog.PhotoDialog;
import com.pelmevex.app107059.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app107059.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app107059.wedgit.dialog.PageSelectPopup;
import com.pelmevex.app107059.wedgit.dialog.SaveImageDialog;
import com.pelmevex.app107059.http.ApiUrls;
import com.pelmevex.app107059.http.UrlConfig;
import com.pelmevex.app107059.http.ResultCallback;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.quadalio.DisplayRules;
import okhttp3.Request;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * function:帖子详情页
 */

public class X5PostActivity extends BaseActivity {

    /**
     * Parsed with Integer.parseInt by the collect, report and scroll-state code, so it must hold a
     * numeric id once setup has run; an empty value skips setup in init.
     */
    private String threadId = null;//帖子id
    /**
     * Sent with every detail request; "0" means no particular reply is targeted. The bottom
     * comment button opens a new activity when this is not "0", and choosing a page resets it to
     * "0".
     */
    private String replyId = "0";//回复id
    /**
     * Copied from the detail params and passed into ForumShareEntity so the share dialog knows
     * which red packet belongs to the thread.
     */
    private int packageId = 0;
    /**
     * Red-packet state from the server: 0 hides the red-packet views, 1 shows the active icon plus
     * a one-time hint, and 2 shows the empty icon without the hint.
     */
    private int packageStatus = 0;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    /**
     * Used only by the FollowUserEvent handler to follow or unfollow the thread author.
     */
    private MessageRequest<SimpleReplyEntity> followRequest = new MessageRequest<>();
    /**
     * Shared by two flows: sendLikeRequest calls requestPingThread on it and requestCollect calls
     * requestCollect on it.
     */
    private CollectRequest<SimpleReplyEntity> pingRequest = new CollectRequest<>();

    /**
     * Shared by the collect and follow flows. Each flow assigns a new dialog before its request
     * starts and dismisses it in onAfter on the UI thread.
     */
    private ProgressDialog progressDialog;

    /**
     * One flag guards both like and follow requests. It is set in onBefore and cleared in onAfter,
     * so a request of either kind in flight makes the other return early.
     */
    private boolean isRequesting = false;
    /**
     * Chooses the reply target in PublishSuccessEvent: true uses replyToId, false sends "0" (a
     * top-level comment). The write-comment paths set it false and QuoteReplyEvent sets it true.
     */
    private boolean shouldRefresh = true;
    /**
     * Pid of the reply most recently quoted through QuoteReplyEvent; read only while shouldRefresh
     * is true.
     */
    private String replyToId = "";
    @BindView(R.id.img_write_comment)
    ImageView imgWriteComment;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Like button container. It is disabled during the click animation and during the like request
     * so repeated taps cannot stack requests.
     */
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;//赞按钮
    /**
     * Dimming layer shown and hidden with animations as the page-select popup opens and closes.
     */
    @BindView(R.id.cover)
    View cover;//背景
    /**
     * Shows "current/total" pages; tapping it opens the page-select popup.
     */
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    /**
     * Red-packet hint bubble, shown at most once per activity instance and hidden again 10000 ms
     * later.
     */
    @BindView(R.id.rl_red_packet_hint)
    RelativeLayout rlRedPacketHint;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    private PageJumpDialog pageJumpDialog;
    private String af = "";
    private boolean ag = false;
    /**
     * True when the screen was opened as the task root from a deep link, or when the caller passed
     * isGoToMain. Back navigation then goes through finishToMain instead of finish.
     */
    private boolean isGoToMain = false;//判断是否是由外跳帖子
    /**
     * Pull-to-refresh container around the WebView; refreshComplete is called from both
     * onPageFinished and onProgressChanged at 100.
     */
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout rotate_header_web_view_frame;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;//进度条
    /**
     * Bottom bar that becomes visible when page progress reaches 100.
     */
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    /**
     * Like-count badge. sendLikeRequest reads its text back with Integer.parseInt, so the text
     * must stay empty or a plain number.
     */
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    /**
     * Reply-count badge; PublishSuccessEvent increments the count it shows.
     */
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    /**
     * Red-dot badge on the share icon, shown only to the author while payments are open and before
     * share has ever been clicked.
     */
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    private PhotoDialog photoDialog;
    /**
     * 上部分webview
     */
    WebView webView;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    private String paiCallbackId;
    private String forumCallbackId;
    /**
     * Set from the toComment extra or by the bottom comment button. It is cleared by whichever of
     * onPageFinished or the detail success handler sees it first; onPageFinished then scrolls the
     * page to its replies with client_view_reply.
     */
    private boolean toComment = false;//标记，是否直接进入评论
    //是否是第一次加载
    private boolean isFirstLoad = true;
    /**
     * Found by id in initViews and points at the same R.id.imv_like view as imvLike, so the two
     * names are used interchangeably for the like icon.
     */
    ImageView likeIcon;
    private ForumShareDialog shareDialog;
    private ForumShareEntity shareEntity;
    /**
     * Lets onPageFinished restore the saved scroll offset only once; later reloads keep whatever
     * position the new page starts at.
     */
    private boolean isFirstScroll = true;
    private PostAlbumAdapter albumAdapter;
    private boolean isPageLoaded = false;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Built as current millis followed by threadId and stored as the WebView tag. Tagged events
     * are compared against it so only the activity whose page raised an event reacts, even when
     * several thread screens are open.
     */
    private String sessionTag;
    private PageSelectPopup pageSelectPopup;
    //过滤类型
    private int filterType = 0;
    //排序类型
    private int orderType = 2;
    /**
     * Page filter sent with each request; when the share dialog sets it to 1, orderType is forced
     * back to 2.
     */
    private int pageFilter = 0;
    //当前加载数据的分页
    private int currentPage = 1;
    //当前话题分页总数
    private int totalPages = 1;
    private ForumPagerAdapter pagerAdapter;
    /**
     * Static, so one request object is created lazily and shared by every instance of this
     * activity.
     */
    private static PostDetailRequest<PostStringEntity> postRequest;
    /**
     * Value from the point extra, sent unchanged as a string with every detail request.
     */
    private int pointValue = 0;
    /**
     * Stays 0 until a detail response for this thread arrives. Sharing, writing a comment, liking
     * and quoting all check it and show a "loading" toast while it is 0.
     */
    private int forumId;
    private int authorId;
    private String threadTitle;
    /**
     * 1 when the current user has liked the thread, 0 otherwise; set from the server and flipped
     * after each successful like request.
     */
    private int isLiked;
    /**
     * 1 when the thread is in the user's collection; updated by the server, by requestCollect and
     * by the share dialog's onCollectChanged.
     */
    private int isCollected;
    private int canDelete;
    private String shareLink;
    private String shareImage;
    private String shareContent;
    /**
     * Reply count as text. It is parsed for the page count on load and incremented after a
     * successful publish, so it must stay numeric.
     */
    private String replyCount;
    private SaveImageDialog imageSaveDialog;
    /**
     * Pending file-chooser callback from the page. Every path that answers it passes a value,
     * which may be null, and then clears the field.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * When true, dismissing the photo dialog answers the pending callback with null. Each dialog
     * button sets it false first so its own dismiss does not cancel a selection that is still
     * coming back through onActivityResult.
     */
    private boolean shouldClearCallback = true;//是否清除
    /**
     * Once set by the bottom comment button, onProgressChanged stops updating or showing the
     * progress bar.
     */
    private boolean isProgressHidden = false;//是否隐藏进度条
    private String directUrl;
    /**
     * Created lazily on the first load that finds the local site config incomplete.
     */
    private ActivityListRequest<BaseSettingEntity> settingRequest;
    /**
     * Share parameters received through SetShareInfoEvent and passed into ShareHelper.
     */
    private WxParams wxParams;
    /**
     * Page callback from SetShareInfoEvent. The share success and failure events, and an unknown
     * share platform, report back through it.
     */
    private String shareCallbackId;

    /**
     * Request code that onActivityResult handles the same way as 720, by pushing the global
     * selected images into albumAdapter.
     */
    public static final int REQUEST_CODE_PHOTO = 520;

    /**
     * Keeps the red-packet hint to a single appearance per activity instance, even though every
     * reload passes through the status-1 branch.
     */
    private boolean isRedPacketHintShown = false;
    /**
     * Created on the thread that builds the activity, so the delayed hint-hiding runnable runs on
     * that thread's looper.
     */
    private Handler handler = new Handler();

    @Override
    protected void initLayout() {
        // Runs before init, before any content view exists, so the window format, title feature
        // and hardware-acceleration flag all take effect for the WebView created later.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Asks for hardware acceleration on API 11 and above so the WebView can draw video and
            // animations with hardware acceleration.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Layout inflation and ButterKnife binding must come first because every step below reads
        // bound views.
        setContentView(R.layout.activity_x5post);
        ButterKnife.bind(this);
        imageSaveDialog = new SaveImageDialog(context);
        String actionNow = getIntent().getAction();
        // A VIEW intent is a deep link, and the ids come from its URI query string. Any other
        // launch reads the ids from extras.
        if (Intent.ACTION_VIEW.equals(actionNow)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    //判断app是否正在运行，还是首次启动（首次启动返回时需跳转到应用的首页）
                    if (this.isTaskRoot()) {
                        // Being the task root means nothing of the app is behind this screen, so
                        // back must open the main screen rather than just close.
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                    // Query keys here are tid and replyid, while the extras path below uses tid
                    // and reply_id.
                    threadId = uri.getQueryParameter("tid") + "";
                    replyId = uri.getQueryParameter("replyid") + "";

                } catch (Exception e) {
                    // A failed URI parse leaves threadId empty, which makes the guard below skip
                    // all view and WebView setup.
                    threadId = "";
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // The extras path also reads target_page, point and toComment; getExtras failing
                // throws into the catch and leaves the defaults.
                threadId = getIntent().getExtras().getString("tid", "") + "";//帖子id
                replyId = getIntent().getExtras().getString("reply_id", "0") + "";
                //设置跳转到第几页
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                pointValue = getIntent().getExtras().getInt("point", 0);
                toComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.d("reply_id", replyId + "");
                LogUtil.d("reply_id", "reply_id==>" + replyId);
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fetched by id here because the field has no binding annotation.
        webView = (WebView) findViewById(R.id.webview);

        // The boolean-to-text part is never empty, so in practice only a non-empty threadId gates
        // setup. Without one, no listeners, bus registration or WebView configuration happen.
        if (!StringUtils.isEmpty(isGoToMain + "") && !StringUtils.isEmpty(threadId)) {
            // The tag must exist before requestGlobalAd stores it on the WebView and before any
            // tagged event can arrive.
            sessionTag = System.currentTimeMillis() + threadId;
            //初始化列表
            initViews();
            // Runs after initViews because a successful load ends in the detail handler, which
            // uses likeIcon and other views that initViews prepares.
            requestGlobalAd();
        }
    }

    /**
     * 照片选择监听
     */
    private void clearCurrentActivity() {
        // Built lazily on the first file-chooser request. Each choice either starts an activity
        // whose result answers fileChooserCallback in onActivityResult, or answers it with null at
        // once.
        photoDialog = new PhotoDialog(context);
        photoDialog.setOnPhotoClickListener(new PhotoDialog.OnPhotoClickListener() {

            @Override
            public void onTakePhoto(View view) {//去拍照
                // The camera screen is opened in photo mode with request code 3; onActivityResult
                // then reads the photo path from its photo extra.
                shouldClearCallback = false;
                Intent intent_go_camera = new Intent(X5PostActivity.this, RecordVideoActivity.class);
                intent_go_camera.putExtra("is_record_video", false);
                intent_go_camera.putExtra("type_webview", 1);
                startActivityForResult(intent_go_camera, 3);
                photoDialog.dismiss();

            }

            @Override
            public void onSelectPhoto(View view) {//去选择照片
                // Request code 2 with PHOTO_NUM 1; onActivityResult takes the first entry of the
                // global selected-image list and compresses it.
                shouldClearCallback = false;
                Intent intent = new Intent(X5PostActivity.this, PhotoActivity.class);
                intent.putExtra("show_take_photo", false);
                intent.putExtra("PHOTO_NUM", 1);
                startActivityForResult(intent, 2);
                photoDialog.dismiss();

            }

            @Override
            public void onCancel(View view) {//取消
                shouldClearCallback = false;
                // Cancel answers the page at once with null so the page's chooser does not stay
                // pending.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                photoDialog.dismiss();

            }
        });
        // Also covers closing by back or an outside touch: shouldClearCallback is still true then,
        // so the page receives null.
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("setOnDismissListener", "isNeedToSetNull:" + shouldClearCallback);
                if (fileChooserCallback != null && shouldClearCallback) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            }
        });
    }
    /**
     * 初始化webview相关对象
     */
    private void requestGlobalAd() {
        // Keeps this activity's sessionTag on the view itself.
        webView.setTag(sessionTag);
        // 同步cookie
        CookieUtil.syncBBSCookie(this, "." + ScreenUtil.getString(R.string.site_domain), webView);
        WebSettings webSettings = webView.getSettings();
        // Remote debugging follows the application's debug switch and is set explicitly either
        // way.
        if (MyApplication.getInstance().isWebViewDebug()) {//设置WebView调试模式
            webView.setWebContentsDebuggingEnabled(true);
        } else {
            //确保为false
            webView.setWebContentsDebuggingEnabled(false);
        }
        //系统的UA后加上新UA
        LogUtil.d("initWebview", "系统UA==》" + webSettings.getUserAgentString());
        LogUtil.d("initWebview", "设置的UA==》" + ApiUrls.USER_AGENT);
        // Keeps the engine's own user agent and appends the app's, separated by a semicolon.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + ApiUrls.USER_AGENT);
        // Allows HTTP subresources on HTTPS pages in compatibility mode.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);//是否支持JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗
        // Called before the explicit setters below, so where it sets the same options, the later
        // calls decide the final values.
        WebViewUtil.configureSettings(webSettings);
        //设置允许本地访问
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);//是否支持缩放
        webSettings.setBuiltInZoomControls(true);//是否启用内置缩放功能
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);//是否启用APP缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Sets the app cache limit to Long.MAX_VALUE.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Resources are always fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //视频播放参数
        Bundle data = new Bundle();
        // These video options reach the engine only through the X5 extension, which is checked for
        // null before invokeMiscMethod is called.
        data.putBoolean("standardFullScreen", false);
        data.putBoolean("supportLiteWnd", false);
        data.putInt("DefaultVideoScreen", 1);
        if(webView.getX5WebViewExtension()!=null) {
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        // Drawing cache must be on for getDrawingCache to return a bitmap; showShareDialog and
        // OpenShareEvent use it as the share screenshot.
        webView.getView().setDrawingCacheEnabled(true);//先设置可缓存，之后获取截图
        /**
         * 注册JS接口
         */
        webView.addJavascriptInterface(new WebAppInterface(this, webView, false, threadId), "QFNew");
        // Two separate WebAppInterface instances are exposed under two names, so pages using
        // either name reach the same kind of handler.
        webView.addJavascriptInterface(new WebAppInterface(this, webView, false, threadId), "QFH5");
        // A third bridge under its own name; onDestroy removes only the first two names.
        webView.addJavascriptInterface(new WapAppInterface(this, webView), "QFNewPost");
        // Every navigation inside the page is sent elsewhere. shouldOverrideUrlLoading returns
        // true in every branch, so this WebView never loads another URL by itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links open the dialer with the number already filled in and do not place
                // the call.
                if (url.startsWith("tel:")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {

                    // Web links open in WebviewActivity with NEW_TASK. The "http" prefix test
                    // already matches https.
                    Intent i = new Intent(context, WebviewActivity.class);
                    i.putExtra("url", "" + url);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    // Any other scheme is tried as a VIEW intent; parse failures are caught so a
                    // bad link cannot crash the page.
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler httpAuthHandler, String s, String s1) {
                super.onReceivedHttpAuthRequest(view, httpAuthHandler, s, s1);
            }

            @Override
            public void onDetectedBlankScreen(String s, int i) {
                super.onDetectedBlankScreen(s, i);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                // Cookies are synced for every resource URL before the default handling, so
                // requests to other allowed hosts carry the login cookies.
                CookieUtil.syncBBSCookie(X5PostActivity.this, s + "", X5PostActivity.this.webView);
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Same cookie sync for the newer overload that receives a WebResourceRequest.
                CookieUtil.syncBBSCookie(X5PostActivity.this, webResourceRequest.getUrl().toString() + "",
                        X5PostActivity.this.webView);
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时不继续加载
                handler.cancel();
            }

            // Marks the page as not ready and disables the share icon until onPageFinished turns
            // it back on.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    isPageLoaded = false;
                    if (icon_share != null) {
                        icon_share.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Injects the two bridge scripts first; the typeof guards below then call the
                    // page hooks only when the page defines them.
                    FunctionCallback.loadJavaScript(view, AndroidJsUtil.getAndroidWapJs(context));
                    FunctionCallback.loadJavaScript(view, AndroidJsUtil.getAndroidJs(X5PostActivity.this.context));
                    //-以下为通用的回调通知--
                    FunctionCallback.loadJavaScript(view, "if(typeof(tell_client_params) != \"undefined\"){tell_client_params();}");
                    FunctionCallback.loadJavaScript(view, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                    // Ends a pull-to-refresh gesture when the page finishes loading.
                    rotate_header_web_view_frame.refreshComplete();
                    isPageLoaded = true;
                    icon_share.setEnabled(true);
                    // Consumed here so a later reload of the same activity does not jump to the
                    // replies again.
                    if (toComment) {
                        toComment = false;
                        FunctionCallback.loadJavaScript(view, "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                    }
                    // Offset saved for this thread, or 0 when no row exists.
                    int scrollY = getSavedScrollY();
                    LogUtil.v("webview scrollY:" + scrollY);
                    //首次加载时恢复上次浏览位置
                    if (isFirstScroll) {
                        // scrollBy is relative, so on a fresh page at offset 0 it lands on the
                        // saved position.
                        view.getView().scrollBy(0, scrollY);
                        isFirstScroll = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The chrome client handles full-screen video, file choosing, progress and alerts.
        webView.setWebChromeClient(new CustomWebChromeClient());
        //注册长按事件监听
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits open the save dialog, with the image URL from getExtra.
                // Returning false leaves the long press to the WebView.
                WebView.HitTestResult result = webView.getHitTestResult();
                LogUtil.v("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imageSaveDialog.showWithUrl(result.getExtra());
                }
                return false;
            }
        });
        // Called last so the clients, settings and bridges are in place before any content loads.
        loadBaseSetting();
    }

    /**
     * 加载基础配置
     */
    private void loadBaseSetting() {

        // When the local config already has domain, URL and allowed domains, the thread loads at
        // once. Otherwise base settings are fetched first and then the thread is loaded.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getSiteDomain())
                && !TextUtils.isEmpty(AppConfig.getInstance().getSiteUrl())
                && !CookieUtil.getAllowdomainsIsEmpty()) {
            //如果已经从本地加载
            loadPostData();
        } else {
            if (settingRequest == null) {
                settingRequest = new ActivityListRequest<>();
            }
            settingRequest.requestBaseSetting(new ResultCallback<BaseSettingEntity>() {
                @Override
                public void onSuccess(BaseSettingEntity baseSettingEntity) {
                    super.onSuccess(baseSettingEntity);
                    // ret 0 is success. Any other ret is shown by the failure view, whose retry
                    // button re-enters loadBaseSetting.
                    if (baseSettingEntity.getRet() == 0) {
                        try {
                            AppConfig.getInstance().setBaseSettingData(baseSettingEntity.getData());
                            //加载帖子数据
                            loadPostData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {//显示错误信息
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                            loadingView.showFailed(baseSettingEntity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadBaseSetting();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Request request, Exception e, int type) {
                    // Network errors show the same retry view, keyed by the error type instead of
                    // a server ret.
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                        loadingView.showFailed(type);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadBaseSetting();
                            }
                        });
                    }
                }
            });
        }
    }

    @Deprecated
    public void onEvent(ForumLegacyEvent event) {

    }

    /**
     * Points each red-packet entry's scheme back at this thread, then returns the list to the
     * page's callback with status 0.
     */
    public void onEvent(RedPacketListEvent event) {
        try {
            List<RedPacketJsEntity> list = event.getList();
            for (RedPacketJsEntity redPacketJsEntity : list) {
                redPacketJsEntity.setScheme(ScreenUtil.getString(R.string.app_name_pinyin)
                        + "://thread/?tid=" + threadId);
            }
            FunctionCallback.callBack(webView, 0,
                    JSONArray.toJSON(list).toString(), event.getCallbackName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards the reward-jump request into the page by calling its client_reward_jump.
     */
    public void onEvent(RewardJumpEvent adEvent) {
        callRewardJump();
    }

    /**
     * 加载Webview可用数据
     */
    private void loadPostData() {
        try {
            // Logged-out users send an empty token.
            String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getToken() : "";
            if (postRequest == null) {
                postRequest = new PostDetailRequest<>();
            }
            // The full-screen loading view appears only on the first load; later loads use the
            // pull header and progress bar.
            if (isFirstLoad) {
                if (loadingView != null) {
                    loadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            // Sent as "1" when the application marks the user as admin, "0" otherwise.
            boolean adminVal = false;
            if (MyApplication.getInstance().getIsAdmin()) {
                adminVal = true;
            }
            // Besides user and device data, each call carries filterType, orderType, pageFilter,
            // replyId, currentPage and pointValue. Every reload path changes these fields first
            // and then comes back here.
            postRequest.requestPostDetail(threadId + "", UserManager.getInstance().getUid() + "",
                    token, com.pelmevex.app107059.util.AppHelper.getDeviceId(MyApplication.mContext),
                    2 + "", ScreenUtil.getMetaValue(context, ApiUrls.CHANNEL_KEY) + ""
                    , ApiUrls.USER_AGENT
                    , MyApplication.getNetworkType() + ""
                    , 320 + "", ApiUrls.API_VERSION, "" + filterType,
                    "" + orderType, "" + pageFilter, "" + replyId, "" + currentPage,
                    pointValue + "", (adminVal ? 1 : 0) + "", new ResultCallback<PostStringEntity>() {
                        @Override
                        public void onSuccess(PostStringEntity postEntity) {
                            // The loading view is dismissed below whatever ret the server returns,
                            // but the page and the fields are updated only when ret is 0.
                            if (postEntity.getRet() == 0) {
                                //非空判断
                                if (!TextUtils.isEmpty(postEntity.getData().getData())) {
                                    // BASE_URL as the base lets relative links, scripts and
                                    // cookies in the returned HTML resolve against the site.
                                    webView.loadDataWithBaseURL(UrlConfig.BASE_URL + "",
                                            postEntity.getData().getData() + "", "text/html", "utf-8", null);
                                    PostStringEntity.Data.Params params = postEntity.getData().getParams();
                                    //屏蔽已删除帖子的分享,收藏，以及下方标签，角标等
                                    if (params.getIs_delete() == 1) {
                                        // For a deleted thread, share, collect and the bottom bar
                                        // are hidden and none of the fields below are refreshed.
                                        icon_share.setVisibility(View.GONE);
                                        rlCollect.setVisibility(View.GONE);
                                        ll_bottom.setVisibility(View.GONE);
                                    } else {
                                        icon_share.setVisibility(View.VISIBLE);
                                        rlCollect.setVisibility(View.VISIBLE);
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        //更新缓存
                                        if (threadId.equals(params.getTid() + "")) {
                                            // Fields are copied only when the returned tid equals
                                            // the current threadId, so a response for another
                                            // thread cannot overwrite this screen's state.
                                            threadId = params.getTid() + "";
                                            forumId = params.getFid();
                                            authorId = params.getTouid();
                                            threadTitle = params.getThreadTitle();
                                            isLiked = params.getIsping();
                                            isCollected = params.getIsfavor();
                                            shareLink = params.getSharelink();
                                            shareImage = params.getShareimg();
                                            shareContent = params.getSharecontent();
                                            replyCount = params.getReplies() + "";

                                            canDelete = params.getIs_can_del();

                                            packageId = params.getPackage_id();
                                            packageStatus = params.getPackage_status();
                                            directUrl = params.getDirect();
                                            //更新帖子浏览记录
                                            saveViewHistory(params);

                                            // When the screen was opened to jump to comments, the
                                            // reply badge is not updated on this load.
                                            if (toComment) {
                                                toComment = false;
                                            } else {
                                                // The badge is hidden for "0" or empty. Otherwise it
                                                // shows the count and is repositioned next to the
                                                // comment icon.
                                                if (!TextUtils.isEmpty(replyCount) && !replyCount.equals("0")) {
                                                    tv_reply_num.setVisibility(View.VISIBLE);
                                                    tv_reply_num.setText(replyCount + "");
                                                    adjustCountViews();
                                                } else {
                                                    tv_reply_num.setVisibility(View.INVISIBLE);
                                                }
                                            }
                                            //获取主题帖的总页数
                                            totalPages = calculatePageCount(Integer.parseInt(replyCount));
                                            LogUtil.d("Client_get_paramsEvent", "totalPages==>" + totalPages);
                                            // Like icon follows isLiked: 1 shows the tinted
                                            // selected icon, 0 the plain one, and any other value
                                            // leaves it unchanged.
                                            if (isLiked == 1) {
                                                likeIcon.setImageDrawable(DrawableUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_forum_like_selected),
                                                        androidx.core.content.ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                                            } else if (isLiked == 0) {
                                                likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                                            }
                                            // With 25 replies, calculatePageCount gives 3 pages,
                                            // so on page 1 the label reads "1/3".
                                            updatePageText(totalPages, currentPage);
                                            // Collect icon is tinted for 1 and reset to the grey
                                            // unselected icon for every other value.
                                            if (isCollected == 1) {
                                                imvCollect.setImageDrawable(DrawableUtils.tintDrawable(
                                                        androidx.core.content.ContextCompat.getDrawable(context,
                                                                R.mipmap.ic_forum_collection_selected),
                                                        androidx.core.content.ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                                            } else {//还原为未收藏状态
                                                imvCollect.setImageDrawable(DrawableUtils.tintDrawable(
                                                        androidx.core.content.ContextCompat.getDrawable(context,
                                                                R.mipmap.ic_forum_collection_unselected),
                                                        androidx.core.content.ContextCompat.getColor(context, R.color.color_666666)));
                                            }
                                            //放置帖子作者的ID，用作红包发送数据
                                            PreferenceUtil.getInstance().setPostAuthorId(authorId);
                                            // The badge needs all four: a logged-in user, that
                                            // user being the author, payments open (open_pay == 1)
                                            // and share not clicked before.
                                            if (UserManager.getInstance().isLogin() && authorId == UserManager.getInstance().getUid()
                                                    && AppConfig.getInstance().getBaseSettingData().getOpen_pay() == 1
                                                    && !PreferenceUtil.getInstance().isShareClicked()) {
                                                //放置角标
                                                imvShareNew.setVisibility(View.VISIBLE);
                                            } else {
                                                imvShareNew.setVisibility(View.GONE);
                                            }
                                            //红包
                                            if (packageStatus == 0) {
                                                // Status 0: the thread has no red packet, so both
                                                // the icon and the hint are hidden.
                                                rlRedPacket.setVisibility(View.GONE);
                                                rlRedPacketHint.setVisibility(View.GONE);
                                            } else if (packageStatus == 2) {
                                                rlRedPacketHint.setVisibility(View.GONE);
                                                rlRedPacket.setVisibility(View.VISIBLE);
                                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                            } else if (packageStatus == 1) {
                                                // Hint appears once; later reloads in status 1 keep
                                                // it hidden.
                                                if (!isRedPacketHintShown) {
                                                    isRedPacketHintShown = true;
                                                    rlRedPacketHint.setVisibility(View.VISIBLE);
                                                    // Hides the hint 10000 ms after it appears.
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            rlRedPacketHint.setVisibility(View.GONE);
                                                        }
                                                    }, 10000);
                                                } else {
                                                    rlRedPacketHint.setVisibility(View.GONE);
                                                }
                                                rlRedPacket.setVisibility(View.VISIBLE);
                                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                            }
                                        }
                                    }
                                }

                                LogUtil.d("onResponse", postEntity.getData().getData() + "");
                            }
                            // Runs after every successful response, even when ret is not 0.
                            if (loadingView != null) {
                                loadingView.dismissLoadingView();
                            }
                        }

                        @Override
                        public void onError(Request call, Exception e, int type) {
                            // Failure view with a retry that calls loadPostData again, skipping
                            // the settings check.
                            if (loadingView != null) {
                                loadingView.dismissLoadingView();
                                loadingView.showFailed(type);
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadPostData();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部评论菜单的图标和文字
     */
    private void initViews() {
        // Order matters: the toolbar, the pull header, the popups and the bus registration must
        // all exist before the first load triggered by requestGlobalAd.
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);//用于设置沉浸式布局
        toolbar.setContentInsetsAbsolute(0, 0);
        // Same view as imvLike; the like handlers use this reference.
        likeIcon = (ImageView) findViewById(R.id.imv_like);
        //初始化页面上的引导框
        pageSelectPopup = new PageSelectPopup(context);
        pageJumpDialog = new PageJumpDialog(context);
        // Header letters come from the post_string resource, with 20 dp of padding above and
        // below.
        StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, ScreenUtil.dp2px(this, 20), 0, ScreenUtil.dp2px(this, 20));
        header.initWithString(ScreenUtil.getString(R.string.post_string));
        // Header closes over 500 ms after refreshComplete.
        rotate_header_web_view_frame.setDurationToCloseHeader(500);
        rotate_header_web_view_frame.setHeaderView(header);
        rotate_header_web_view_frame.addPtrUIHandler(header);
        rotate_header_web_view_frame.setLastUpdateTimeRelateObject(this);
        rotate_header_web_view_frame.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh can start only at the very top (scrollY of 1 px or less), so a downward
                // drag mid-page scrolls the content instead.
                return webView.getView().getScrollY() <= 1;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //先显示底部栏
                ll_bottom.setVisibility(View.VISIBLE);
                //下拉刷新保存当前滚动的总距离
                saveViewState();
                resetPagingState();
                loadBaseSetting();
            }
        });
        //添加页面点击事件(跳转帖子页)
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//显示页数选择条
                // Popup receives the total and current page so it can list and mark them.
                pageSelectPopup.show(totalPages, currentPage, toolbar);
            }
        });
        //设置引导弹出窗的事件监听
        pageSelectPopup.setOnPageSelectListener(new PageSelectPopup.OnPageSelectListener() {
            @Override
            public void onDismiss() {
                // Reverses onShow: fades the cover out and swaps the arrow back to pointing down.
                cover.startAnimation(pageSelectPopup.getHideAnimation(context));
                cover.setVisibility(View.GONE);
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_forum_drop_down);
                // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds
                // variant, draws nothing without them.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //设置Drawable向下
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(pageSelectPopup.getShowAnimation(context));
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //设置Drawable向上
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelect(int itemIndex) {
                // Choosing a page clears replyId so the server returns that page instead of
                // jumping to a reply.
                currentPage = itemIndex;
                replyId = "0";
                loadBaseSetting();
            }
        });
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Direction comes from isCollected: 1 sends 0 (remove), anything else sends 1
                // (add). The dialog must be assigned before requestCollect, whose onBefore shows
                // it.
                if (isCollected == 1) {
                    progressDialog = ProgressDialog.show(context, null, "正在取消收藏...");
                    requestCollect(Integer.parseInt(threadId), 0);
                } else {
                    progressDialog = ProgressDialog.show(context, null, "正在收藏...");
                    requestCollect(Integer.parseInt(threadId), 1);
                }
            }
        });
        // Created here but not attached to a view in this class.
        pagerAdapter = new ForumPagerAdapter(getSupportFragmentManager());
        // Registered once setup begins; onDestroy unregisters the same instance.
        MyApplication.getBus().register(X5PostActivity.this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                //点击分享后隐藏红点
                imvShareNew.setVisibility(View.GONE);
                // Remembered globally, so the share red dot stays hidden for later threads too.
                PreferenceUtil.getInstance().setShareClicked(true);
            }
        });
        initBottomViews();
        // Bottom listeners need pageJumpDialog, which is created above.
        initBottomListeners();
    }

    /**
     * Rebuilds the share entity from the current fields on every call. The dialog is created once
     * and reused through setShareEntity, so its listener is wired only once but always reads live
     * activity fields.
     */
    public void showShareDialog() {
        // forumId 0 means params have not loaded yet, so the share would carry empty data.
        if (forumId == 0) {
            Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The null-to-text appends turn missing share fields into text before they reach the
        // entity.
        shareEntity = new ForumShareEntity(threadId, threadTitle + "",
                shareLink + "", shareContent + "", shareImage + "", 0, canDelete, forumId, packageId,
                packageStatus, shareFlag, directUrl);
        LogUtil.d("PostActivity", shareEntity + "");
        // 注意此处截屏时传入的参数
        shareEntity.setBitmap(webView.getDrawingCache());
        //将收藏和作者id保存到对象中去
        shareEntity.setIsCollect(isCollected);
        // Collect state and author id are copied after construction so the dialog can show collect
        // status and author-only actions.
        shareEntity.setAuthorId(authorId);
        if (shareDialog == null) {

            shareDialog = new ForumShareDialog(context, shareEntity);
            shareDialog.setOnShareDialogListener(new ForumShareDialog.OnShareDialogListener() {

                // Dialog-driven reload: resets paging, saves the scroll offset and reloads through
                // the settings check.
                @Override
                public void onRefresh() {
                    //刷新帖子页数据
                    resetPagingState();
                    saveViewState();
                    loadBaseSetting();
                }

                @Override
                public void onFilterTypeChanged(int type) {
                    // A new filter always restarts at page 1.
                    filterType = type;
                    currentPage = 1;
                    loadBaseSetting();
                }

                @Override
                public void onPageFilterChanged(int type) {
                    // Page filter 1 also forces orderType 2 before the reload from page 1.
                    pageFilter = type;
                    if (pageFilter == 1) {
                        orderType = 2;
                    }
                    currentPage = 1;
                    loadBaseSetting();
                }

                @Override
                public void onJumpPage() {
                    //显示页面跳转显示
                    pageJumpDialog.getPageEditText().setText(null);
                    // Title text like "当前2/5页" shows the current and total pages; the edit text is
                    // cleared first and the keyboard is forced open.
                    String descibts = "当前" + currentPage + "/" + totalPages + "页";
                    pageJumpDialog.getTitleTextView().setText(descibts);
                    //弹出键盘
                    pageJumpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    pageJumpDialog.show();
                }

                @Override
                public void onCollectChanged(int isCollected) {
                    // Keeps the field, the shared entity and the icon in step after the dialog
                    // changes collect state itself.
                    X5PostActivity.this.isCollected = isCollected;
                    if (shareEntity != null) {
                        shareEntity.setIsCollect(isCollected);
                    }
                    if (X5PostActivity.this.isCollected == 1) {
                        imvCollect.setImageDrawable(DrawableUtils.tintDrawable(
                                androidx.core.content.ContextCompat.getDrawable(context,
                                        R.mipmap.ic_forum_collection_selected),
                                androidx.core.content.ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                    } else {
                        imvCollect.setImageDrawable(DrawableUtils.tintDrawable(
                                androidx.core.content.ContextCompat.getDrawable(context,
                                        R.mipmap.ic_forum_collection_unselected),
                                androidx.core.content.ContextCompat.getColor(context, R.color.color_666666)));
                    }
                }

                @Override
                public void onFinish() {
                    // The dialog can close the whole screen, for example after a thread is
                    // removed.
                    finish();
                }
            });
            shareDialog.show();
        } else {
            shareDialog.setShareEntity(shareEntity);
            shareDialog.show();
        }
    }

    /**
     * 初始化底部View及其监听器
     */
    private void initBottomViews() {
        // Four-column staggered layout manager, created here but not attached to any view in this
        // class.
        layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // Holds selected photos; onActivityResult refills it and PublishSuccessEvent clears it.
        albumAdapter = new PostAlbumAdapter(this);
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the screen targets a specific reply, a fresh instance opens the thread from
                // the start with toComment; otherwise the current page scrolls to its replies and
                // the progress bar is no longer shown.
                if (!TextUtils.isEmpty(replyId) && !replyId.equals("0")) {
                    if (webView != null) {
                        Intent intent = new Intent(X5PostActivity.this, X5PostActivity.class);
                        intent.putExtra("tid", threadId + "");
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                } else {
                    if (webView != null) {
                        toComment = true;
                        isProgressHidden = true;
                        webView.loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    /**
     * 底部View设置监听器
     */
    private void initBottomListeners() {
        //评论按钮监听
        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断登录
                if (!isFastDoubleClick()) {
                    // Debounced by isFastDoubleClick. A logged-in tap needs loaded params and post
                    // permission code 3, then opens the editor replying to the thread author,
                    // labelled "楼主", with p_id "0".
                    if (UserManager.getInstance().isLogin()) {
                        if (forumId == 0) {
                            Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // False makes PublishSuccessEvent send "0" as the reply target, so the new
                        // comment is added at thread level.
                        shouldRefresh = false;
                        if (!ScreenUtil.checkPostPermission(context, 3)) {
                            return;
                        }
                        Intent intent = new Intent(X5PostActivity.this,
                                PostPublicActivity.class);
                        intent.putExtra("t_id", threadId);
                        intent.putExtra("p_id", "0");
                        intent.putExtra("fid", forumId + "");
                        intent.putExtra("replyId",
                                Integer.toString(authorId));
                        intent.putExtra("r_Id",
                                Integer.toString(authorId));
                        intent.putExtra("r_Name", "楼主");
                        intent.putExtra("threadtitle", threadTitle + "");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(X5PostActivity.this, LoginActivity.class));
                    }// 登录
                } else {
                    return;
                }
            }
        });

        //赞监听
        rl_forum_detail_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks this like as coming from the native button, so success calls
                // client_ping_thread instead of a page callback.
                isLikeFromEvent = false;
                if (UserManager.getInstance().isLogin()) {

                    if (forumId == 0) {
                        Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The button is disabled while the animation runs. At its end the icon flips
                    // at once from the current isLiked, and the request confirms or reverts it.
                    AnimatorSet set2 = (AnimatorSet) AnimatorInflater
                            .loadAnimator(context, R.animator.btn_like_click);
                    set2.setTarget(likeIcon);
                    set2.start();
                    set2.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            rl_forum_detail_like.setEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                rl_forum_detail_like.setEnabled(true);
                                // The icon shown is the opposite of isLiked; sendLikeRequest flips
                                // isLiked on success and restores the icon on a failed ret.
                                if (isLiked == 0) {
                                    likeIcon.setImageDrawable(DrawableUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_forum_like_selected),
                                            androidx.core.content.ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                // No page callback id, since this like came from the native
                                // button.
                                sendLikeRequest(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //跳转页面
        pageJumpDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast. Non-numeric input leaves the value 0, which fails the
                // range check. With 3 total pages, "4" is rejected and "2" loads page 2.
                String countText = pageJumpDialog.getPageEditText().getText().toString();
                if (StringUtils.isEmpty(countText.trim())) {
                    Toast.makeText(X5PostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int currentPageFromInput = 0;
                try {
                    currentPageFromInput = Integer.valueOf(countText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                //页数校验
                if (currentPageFromInput < 1 || (currentPageFromInput) > totalPages) {
                    Toast.makeText(X5PostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                } else {
                    currentPage = currentPageFromInput;
                    // The keyboard is hidden before dismiss so the dialog's window token is still
                    // valid.
                    hideKeyboard2();
                    pageJumpDialog.dismiss();

                    loadBaseSetting();
                }
            }
        });

        //关闭输入框监听
        pageJumpDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard2();
                pageJumpDialog.dismiss();
            }
        });
    }

    /**
     * 登录事件
     */
    public void onEvent(HasReceivedEvent event) {
        // Handles this event without a tag check, so every open thread screen resets paging,
        // stores its scroll offset and reloads.
        LogUtil.d("onEvent", "收到LoginEvent");
        if (webView != null) {
            //重置参数
            resetPagingState();
            saveViewState();
            loadBaseSetting();
        }
    }

    public void onEvent(WebviewLoginEvent loginEvent) {
        // Acts only on events from this page. If the user is still logged out and a callback
        // exists, it calls the callback with 0 and an error.
        if(!loginEvent.getTag().equals(sessionTag)){
            return;
        }
        LogUtil.d("onEvent", "收到WebviewLoginEvent");
        if (webView != null) {
            if (!UserManager.getInstance().isLogin() && !TextUtils.isEmpty(loginEvent.getCallbackName())) {
                JSONObject object = new JSONObject();
                object.put("error", "登录失败");
                // With callback name cb this runs javascript:cb(0,{"error":"登录失败"}); in the page.
                String url = "javascript:" + loginEvent.getCallbackName() + "(" + 0 + "," + object.toString() + ");";
                webView.loadUrl(url);
            }
        }

    }

    /**
     * 调整回复数和赞数角标的位置
     */
    private void adjustCountViews() {
        //动态计算回复文字视图在父视图的位置关系
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Both listeners remove themselves on first layout, so each call to adjustCountViews
            // moves the badges once, after their new text is measured.
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Centres the badge slightly left of the comment icon's right edge: with icon
                // right 120 px and badge width 22 px, x = 120 - 10 = 110.
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                // Raises the badge by a quarter of its height so it overlaps the top of the icon.
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });

        //动态计算赞文字视图在父视图的位置关系
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtil.v("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                // Like badge is aligned to the reply badge's y, so its height depends on the reply
                // badge's position at the time it is laid out.
                post_zan_num.setY(tv_reply_num.getY());
            }
        });
    }

    /**
     * 重置分页状态
     */
    private void resetPagingState() {
        // Restores paging defaults (page 1, filter 0, order 2, page filter 0, one page) and
        // mirrors the filters into the share dialog so its controls match.
        currentPage = 1;
        filterType = 0;
        orderType = 2;
        pageFilter = 0;
        currentPage = 1;
        totalPages = 1;
        if (shareDialog != null) {
            shareDialog.setFilterState(filterType, pageFilter);
        }
    }

    /**
     * Time of the previous call to isFastDoubleClick, starting at 0.
     */
    private long lastClickTime = 0;

    /*双击*/
    public boolean isFastDoubleClick() {
        // Records the current time on every call. Two calls 800 ms apart return true for the
        // second one, and the first call ever compares against 0 and returns false.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;//两次点击的时间差
        lastClickTime = time;
        return timeD <= 1000;//双击判断间隔时长，1000毫秒
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 720 and 520 refill albumAdapter from the global selection. Request 564 opens
        // the gift dialog aimed at the thread author with source type 1.
        switch (requestCode) {
            case 720:
                albumAdapter.setPhotos(MyApplication.getmSeletedImg());
                break;
            case REQUEST_CODE_PHOTO:
                albumAdapter.setPhotos(MyApplication.getmSeletedImg());
                break;
            case 564:
                //礼物赠送执行
                GiftDialog giftDialog = new GiftDialog();
                GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                giftSourceEntity.setType(1);//设置1，表示从话题送礼
                giftSourceEntity.setToUid(authorId);
                giftSourceEntity.setTargetId(authorId);
                giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
                break;
        }


        // Without a pending page chooser the method stops here; the chooser handling below applies
        // only to requests 2 and 3.
        if (fileChooserCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        //true 文档选择成功
        Uri[] results = null;
        // A cancelled result, or an empty photo path or selection, leaves results null, so the
        // page's chooser gets null and closes empty.
        if (resultCode == RESULT_OK) {
            String dataString = null;
            if (requestCode == 3) {//拍照返回
                // Request 3 returns the captured file path in the photo extra, which is turned
                // into a MediaStore content URI.
                if (data != null && !(dataString = data.getStringExtra("photo")).equals("")) {
                    File videoFile = new File(dataString);
                    results = new Uri[]{getImageContentUri(context, videoFile)};
                }
            } else if (requestCode == 2) {//选择照片返回
                // Request 2 takes the first global selected image, compresses it and hands the
                // compressed file's content URI to the page.
                if (MyApplication.getmSeletedImg().size() > 0 && !(dataString = (String) MyApplication.getmSeletedImg().get(0)).equals("")) {
                    //压缩照片
                    String compressionFilePath = imageutil.ImageUtil.compressImage(dataString);
                    File imageFile = new File(compressionFilePath);
                    results = new Uri[]{getImageContentUri(context, imageFile)};
                }
            }
        }
        // The callback is answered once and then cleared so the next chooser starts from a clean
        // state.
        fileChooserCallback.onReceiveValue(results);
        fileChooserCallback = null;
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            Uri uri = Uri.withAppendedPath(baseUri, "" + id);
            cursor.close();
            return uri;


        } else {
            // Without an existing row, an existing file is inserted into MediaStore and the new
            // row's URI returned; a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard2() {
        // Uses the focused view's window token when one exists, falling back to the page-jump edit
        // text when nothing has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(pageJumpDialog.getPageEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    public void onEvent(CaptureEvent onCaptureEvent) {
        LogUtil.d("onCaptureEvent", "收到了onCaptureEvent" + onCaptureEvent.getContent());
        if(!sessionTag.equals(onCaptureEvent.getTag())) {
            return;
        }
        // Content equal to the fixed marker string reports a cancel with status 2 and an error;
        // any other content goes back with status 1.
        if (!onCaptureEvent.getContent().equals("quadalio##1024")) {
            JSONObject object = new JSONObject();
            object.put("content", onCaptureEvent.getContent());
            FunctionCallback.callBack(webView, 1, object.toString(), onCaptureEvent.getCallbackName());
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "取消了扫一扫");
            FunctionCallback.callBack(webView, 2, object.toString(), onCaptureEvent.getCallbackName());
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                // Routes the close button through onBackPressed so deep-link launches still open
                // the main screen.
                onBackPressed();
                break;
        }
    }

    /**
     * 写评论事件
     */
    public void onEvent(WriteCommentEvent event) {
        if(!event.getTag().equals(sessionTag)){
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // Same flow as the write-comment button but without the double-click check, and
            // shouldRefresh is set false before the loading check.
            shouldRefresh = false;

            if (forumId == 0) {
                Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!ScreenUtil.checkPostPermission(context, 3)) {
                return;
            }
            Intent intent = new Intent(X5PostActivity.this, PostPublicActivity.class);
            intent.putExtra("t_id", threadId);
            intent.putExtra("p_id", "0");
            intent.putExtra("fid", forumId + "");
            intent.putExtra("replyId", Integer.toString(authorId));
            intent.putExtra("r_Id", Integer.toString(authorId));
            intent.putExtra("r_Name", "楼主");
            intent.putExtra("threadtitle", threadTitle + "");
            startActivity(intent);
        } else {
            startActivity(new Intent(X5PostActivity.this, LoginActivity.class));
        }// 登录
    }

    /**
     * 计算回复分页页面的数量
     *
     * @param replyCount
     * @return
     */
    private int calculatePageCount(int replyCount) {
        // Ten replies per page, rounded up, with at least one page: 0 gives 1, 20 gives 2, 25
        // gives 2 + 1 = 3.
        if (replyCount == 0) {
            return 1;
        }
        return replyCount / 10 + (replyCount % 10 > 0 ? 1 : 0);
    }

    private void updatePageText(int pageCount, int mCurrentPage) {
        tvPage.setVisibility(View.VISIBLE);
        // Renders the label as "current/total", for example "2/3".
        tvPage.setText(mCurrentPage + "" + "/" + pageCount + "" + "");
        tvPage.setVisibility(View.VISIBLE);
    }

    public void onEvent(IdCallbackEvent event) {
        if(!sessionTag.equals(event.getTag())){
            return;
        }

        JSONObject object = new JSONObject();
        // The id text is parsed as an integer before it is sent back with status 1.
        object.put("id", Integer.valueOf(event.getId()));
        FunctionCallback.callBack(webView, 1, object.toString(), event.getCallbackName());
    }

    /**
     * 总页数的获取事件
     *
     * @param event
     */
    public void onEvent(TotalPageEvent event) {
        try {
            if(!event.getTag().equals(sessionTag)){
                return;
            }
            // Total pages reported by the page replace the value computed from the reply count.
            totalPages = event.getTotalPages();
            LogUtil.v("Client_get_totalpageEvent" + "========>" + "totalPages:"+event.getTotalPages());

            // A like count of 0 hides the badge; otherwise the count is shown and the badges are
            // repositioned.
            if (event.getPingCount() == 0) {
                post_zan_num.setVisibility(View.GONE);
            } else {
                post_zan_num.setVisibility(View.VISIBLE);
                //更新赞数
                post_zan_num.setText(event.getPingCount() + "");
                adjustCountViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(WebviewTagEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
    }

    private void callRewardJump() {
        // Asks the page to open its reward flow through its client_reward_jump function.
        webView.loadUrl("javascript:client_reward_jump()");
    }

    /**
     * 保存帖子浏览记录
     */
    private void saveViewHistory(PostStringEntity.Data.Params params) {
        // Writes a history row for the current user on every successful load: type 1, thread id,
        // title, reply count and -1 for the like count.
        ViewHistoryItemEntity itemEntity = new ViewHistoryItemEntity();
        itemEntity.setUid(UserManager.getInstance().getUid());
        itemEntity.setSide_id(params.getTid());
        itemEntity.setContent(params.getThreadTitle());
        itemEntity.setNum_replay(params.getReplies());
        itemEntity.setType(1);
        itemEntity.setNum_like(-1);
        itemEntity.save();
    }

    /**
     * 赞点击事件
     *
     * @param event
     */
    public void onEvent(PingThreadEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        // Marks the like as page-driven so success calls the page's own callback instead of
        // client_ping_thread.
        isLikeFromEvent = true;
        sendLikeRequest("" + event.getCallbackName());
    }

    private boolean isLikeFromEvent = false;

    private void sendLikeRequest(final String callBackId) {
        // Drops the call while a like or follow request is in flight.
        if (isRequesting) {
            return;
        }
        // Sends 1 when the thread is not yet liked and 0 when it is, together with author, thread,
        // title and the constant 3.
        int isUnPing = 0;
        if (isLiked == 1) {
            isUnPing = 0;
        } else {
            isUnPing = 1;
        }
        pingRequest.requestPingThread(isUnPing, authorId + "", threadId + "", threadTitle, 3, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                super.onSuccess(entity);
                try {
                    if (entity.getRet() == 0) {
                        String uid = "" + UserManager.getInstance().getUid();
                        String userToken = UserManager.getInstance().getUserName() + "";
                        String user = "" + UserManager.getInstance().getAvatar();
                        // The new count is derived from the badge text: empty counts as 0, so a
                        // first like shows 1.
                        int replyCount = 0;
                        if (isLiked == 0) {
                            if (StringUtils.isEmpty(post_zan_num.getText().toString())) {
                                replyCount = 0;
                            } else {
                                replyCount = Integer.parseInt(post_zan_num.getText().toString());
                            }
                            replyCount++;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(String.valueOf(replyCount));
                        } else {
                            // Unlike decrements the badge; text "1" becomes 0, which hides the
                            // badge and clears its text.
                            replyCount = Integer.parseInt(post_zan_num.getText().toString());
                            replyCount--;
                            if (replyCount <= 0) {
                                post_zan_num.setVisibility(View.GONE);
                                post_zan_num.setText("");
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(String.valueOf(replyCount));
                            }
                        }
                        adjustCountViews();
                        //js的执行
                        if (isLikeFromEvent) {
                            // Page-driven likes call the given callback with the uid and
                            // JSON-quoted name and avatar; button likes call client_ping_thread
                            // with plain quoted strings.
                            likeIcon.setImageDrawable(DrawableUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_forum_like_selected),
                                    androidx.core.content.ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                            FunctionCallback.loadJavaScript(webView, callBackId + "(" + uid + "," + JSONObject.toJSONString(userToken) + "," + JSONObject.toJSONString(user) + ");");
                        } else {
                            webView.loadUrl("javascript:client_ping_thread(" + uid + ",\"" + userToken + "\",\"" + user + "\")");
                        }
                        // isLiked flips only after a successful ret, after the counts and the JS
                        // call above.
                        if (isLiked == 0) {
                            isLiked = 1;
                        } else {
                            isLiked = 0;
                        }
                    } else {
                        // A failed ret restores the icon to match the unchanged isLiked, undoing
                        // the flip made when the animation ended.
                        if (isLiked == 0) {
                            likeIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                        } else {
                            likeIcon.setImageDrawable(DrawableUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_forum_like_selected),
                                    androidx.core.content.ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d("requestPingForum", "点赞：" + e.toString() + "");
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    // The button stays disabled while the request runs; onAfter re-enables it and
                    // clears isRequesting.
                    isRequesting = true;
                    rl_forum_detail_like.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    isRequesting = false;
                    if (rl_forum_detail_like != null) {
                        rl_forum_detail_like.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request call, Exception e, int type) {

            }
        });
    }

    /**
     * 关注和取消关注事件
     *
     * @param event
     */
    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        //类型isFollow
        int isFollow = event.getIsFollow();
        int userToken;
        if (isFollow == 1) {
            userToken = 0;
        } else {
            userToken = 1;
        }
        // Shares the in-flight guard with the like request.
        if (isRequesting) {
            return;

        }

        final int finalUserToken = userToken;
        followRequest.requestFollow(authorId + "", userToken, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() == 0) {
                    FunctionCallback.loadJavaScript(webView, event.getCallbackName() + "(" + finalUserToken + ");");
                    if (finalUserToken == 1) {
                        Toast.makeText(X5PostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(X5PostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    isRequesting = true;
                    // Dialog text follows the direction; progressDialog is replaced with the new
                    // dialog here.
                    if (finalUserToken == 1) {
                        progressDialog = ProgressDialog.show(context, null, "正在关注用户...");
                    } else if (finalUserToken == 0) {
                        progressDialog = ProgressDialog.show(context, null, "正在取消关注用户...");
                    }
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Flag reset and dismiss run on the UI thread, and the dismiss is skipped once the
                // activity is finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            isRequesting = false;
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 发送评论后刷新js的执行
     *
     * @param event
     */
    public void onEvent(PublishSuccessEvent event) {
        try {
            // Quoted replies target replyToId; top-level comments send "0".
            String replyTo = shouldRefresh ? replyToId : "0";
            String content = event.getContent() + "";

            //正则表达式实现表情的替换
            content = content.replace("'", "\\'");
            // Matches emoji tokens such as "[s:5]".
            String pattern = "\\[s:[0-9]+\\]";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(content);
            while (m.find()) {
                String key = m.group();
                // Tokens known to DisplayRules become inline 24×24 base64 PNG images. The matcher
                // keeps scanning the original text while content is rewritten, so every token is
                // still found.
                Emojicon emojiItem = DisplayRules.getEmojiFromName(key);
                if (emojiItem != null) {
                    int resId = emojiItem.getResId();
                    Bitmap bit = BitmapFactory.decodeResource(getResources(),
                            resId);
                    String bitString = bitmaputil.BitmapUtil.bitmapToBase64(bit);
                    String temp = "<img src='data:image/png;base64," + bitString
                            + "' width='24' height='24' />";
                    // Every occurrence of the key is replaced, and line breaks are removed only
                    // when at least one emoji was substituted.
                    content = content.replace(key, temp).replace("\n", "").replace("\r", "");
                }
            }
            final String url = "javascript:client_comment_user(\"" + replyTo
                    + "\",\"" + UserManager.getInstance().getAvatar() + "\",\""
                    + UserManager.getInstance().getUserName() + "\"," + content + ")";
            LogUtil.d("ForumReplySuccessEvent", "url: " + url);
            // Reply count goes up by one and the pages are recomputed: "10" becomes 11, giving 2
            // pages, so page 1 shows "1/2".
            int replyNum = Integer.parseInt(replyCount) + 1;
            int replyview = replyNum;

            replyCount = replyview + "";
            tv_reply_num.setText(String.valueOf(replyview));
            //控制发表后评论数的显示
            tv_reply_num.setVisibility(View.VISIBLE);
            adjustCountViews();

            totalPages = calculatePageCount(replyNum);
            updatePageText(totalPages, currentPage);
            // evaluateJavascript returns the script's result, which is only logged.
            webView.evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {

                @Override
                public void onReceiveValue(String s) {
                    LogUtil.d("onReceiveValue", "s==>" + s);
                }
            });
            // The toast appears only when the event's isNeedShowDialog is 0.
            if (event.getIsNeedShowDialog() == 0) {
                Toast.makeText(context, "回帖成功", Toast.LENGTH_LONG).show();
            }
            // Clears the global image selection and the adapter so the next comment starts with no
            // photos.
            MyApplication.getmSeletedImg().clear();
            albumAdapter.clearImages();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 举报事件
     *
     * @param event
     */
    public void onEvent(ReportEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        // A logged-in user opens ReportActivity with belong_type 1, type 2, the thread id and the
        // event's user and extend ids, all parsed as integers.
        if (UserManager.getInstance().isLogin()) {
            Intent intentFeed = new Intent(this, ReportActivity.class);
            intentFeed.putExtra("user_id", Integer.valueOf(event.getUserId()));
            intentFeed.putExtra("belong_type", 1);
            intentFeed.putExtra("type", 2);
            intentFeed.putExtra("belong_id", Integer.valueOf(threadId));
            intentFeed.putExtra("extend_id", Integer.valueOf(event.getExtendId()));
            startActivity(intentFeed);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Filled by a type-3 RewardPayEvent and read by PayEvent to confirm the matching payment.
     */
    private float rewardAmount;
    private int rewardId;
    private String rewardName;


    /**
     * 页数变化事件
     */
    public void onEvent(CurrentPageEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        // The page's current page is adopted only while the stored page is within totalPages; the
        // label is rewritten either way.
        if (currentPage <= totalPages) {
            //设置实时页数回显
            currentPage = event.getCurrentPage();
        }
        tvPage.setText(currentPage + "/" + totalPages);
    }

    /**
     * 引用回复事件
     *
     * @param event
     */
    public void onEvent(QuoteReplyEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        // Same guards as writing a comment: params must be loaded and post permission code 3
        // granted.
        if (forumId == 0) {
            Toast.makeText(context, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ScreenUtil.checkPostPermission(context, 3)) {
            return;
        }
        Intent intent = new Intent(X5PostActivity.this, PostPublicActivity.class);
        intent.putExtra("t_id", threadId);
        intent.putExtra("p_id", event.getPid() + "");
        intent.putExtra("fid", forumId + "");
        intent.putExtra("replyId", Integer.toString(authorId));
        intent.putExtra("r_Id", event.getReplyUserId());
        intent.putExtra("r_Name", event.getReplyUserName());
        intent.putExtra("r_hint_Name", event.getHintName());

        intent.putExtra("threadtitle", threadTitle);
        startActivity(intent);
        // Set after the editor opens so the published comment is placed under the quoted reply
        // pid.
        shouldRefresh = true;
        replyToId = event.getPid();
    }

    /**
     * 打赏排行榜返回
     */
    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        LogUtil.i("mingzhou", "postActivity rewardlist");
        event.getType();
        event.getTitle();
        String typeHeader = event.getTypeHeader();
        Intent intent;
        intent = new Intent(this, RankListActivity.class);
        // An empty threadId sends 0 instead of parsing.
        intent.putExtra("tid", StringUtils.isEmpty(threadId) ? 0 : Integer.valueOf(threadId));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", typeHeader);
        startActivity(intent);
    }

    /**
     * 响应刷新事件
     *
     * @param event
     */
    public void onEvent(RefreshEvent event) {
        if(!sessionTag.equals(event.getTag())) {
            return;
        }
        //重置参数
        resetPagingState();
        loadBaseSetting();
    }

    public void onEvent(OpenShareEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        LogUtil.d("PostActivity", "QfH5_OpenShareEvent===>" + "platform: " + event.getPlatform());
        // Built from the share fields last set by the server or by SetShareInfoEvent, with the
        // page screenshot.
        ShareHelper shareHelper = new ShareHelper(context, threadId + "", threadTitle + "", shareLink + "", shareContent + "",
                shareImage + "", 0, shareFlag,wxParams);
        shareHelper.setBitmap(webView.getDrawingCache());
        // Codes 1 to 5 go to the matching ShareHelper method and 6 to in-app sharing. Any other
        // code reports an error to the share callback when one is set.
        switch (event.getPlatform()) {
            case 1:
                shareHelper.shareToQQ();
                break;
            case 2:
                shareHelper.shareToQzone();
                break;
            case 3:
                shareHelper.shareToWeixin();
                break;
            case 4:
                shareHelper.shareToWeixinCircle();
                break;
            case 5:
                shareHelper.shareToMore();
                break;
            case 6:
                ShareEntity shareEntity = new ShareEntity(threadId + "", threadTitle + "",
                        shareLink + "", shareContent + "", shareImage + "", 0, shareFlag,directUrl);
                AtInsertUtil.shareInApp(context, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(shareCallbackId)) {
                    JSONObject error = new JSONObject();
                    error.put("error", "" + "分享平台错误，platforum:0不存在");
                    FunctionCallback.callBack(webView, 0, error.toString(), shareCallbackId);
                }
                break;
        }
    }

    public void onEvent(SetShareInfoEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }

        // Overwrites the title and share fields used by later share actions and by the threadtitle
        // extra of comment intents.
        threadTitle = event.getTitle() + "";
        shareLink = event.getLink() + "";
        shareImage = event.getImage() + "";
        shareContent = event.getContent() + "";
        // Whether share results are reported back, and to which callback.
        isShareCallbackEnabled = event.isShareCallback();
        shareCallbackId = event.getCallbackName();
        directUrl = event.getDirect();
        shareFlag = event.getShareType();
        wxParams = event.getWxParams();
        LogUtil.d("PostActivity", "QfH5_SetShareInfoEvent===>" + "threadTitle: " + threadTitle + "; shareLink : " + shareLink + ": sahreimg: "
                + shareImage + "; sharecontent: " + shareContent + "");
    }

    /**
     * Share type passed to ForumShareEntity, ShareHelper and ShareEntity; 0 until
     * SetShareInfoEvent sets it.
     */
    private int shareFlag;
    private boolean isShareCallbackEnabled;

    public void onEvent(ShareSuccessEvent event) {
        // With no tag check, any screen that has a share callback reacts; the result is sent 500
        // ms later and only when callbacks were enabled.
        if (StringUtils.isEmpty(shareCallbackId)) {
            return;
        }
        if (webView != null) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.d("webviewActivity", "QfH5_ShareSuccessEvent===>" + "type: " + event.getType());
                        JSONObject object = new JSONObject();
                        object.put("type", Integer.valueOf(event.getType()));
                        if (isShareCallbackEnabled) {
                            FunctionCallback.callBack(webView, 1, object.toString(), shareCallbackId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        }
    }

    public void onEvent(ShareFailedEvent event) {
        // Failures are reported the same way as successes, with status 0 and the reason.
        if (StringUtils.isEmpty(shareCallbackId)) {
            return;
        }
        if (webView != null) {
            webView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    LogUtil.d("webviewActivity", "QfH5_ShareFailedEvent===>" + "failedReason: " + event.getReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getReason() + "");
                    if (isShareCallbackEnabled) {
                        FunctionCallback.callBack(webView, 0, object.toString(), shareCallbackId);
                    }
                }
            }, 500);

        }
    }

    /**
     * 改变分享和收藏按钮显示的事件
     *
     * @param event
     */
    public void onEvent(ShareVisibilityEvent event) {
        if(!event.getTag().equals(sessionTag)){
            return;
        }
        // Only type 2 is handled: hide 1 hides the share and collect icons, any other value shows
        // them.
        if (event.getType() == 2) {
            if (event.getHide() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(SetSharableEvent event) {
        if(!event.getTag().equals(sessionTag)){
            return;
        }
        LogUtil.d("webviewActivity", "QfH5_SetSharableEvent===>" + "hide:" + event.getHide());
        // Ignored until the share dialog has been created once, so an earlier setting is not
        // applied to a dialog built later.
        if (shareDialog == null) {
            return;
        }
        if (event.getHide() == 1) {
            LogUtil.d("webviewActivity", "QfH5_SetSharableEvent===>" + "hide");
            shareDialog.hideShare();
        } else {
            LogUtil.d("webviewActivity", "QfH5_SetSharableEvent===>" + "show");
            shareDialog.showShare();
        }
    }

    public void onEvent(SetOutOpenEvent event) {
        if(!event.getTag().equals(sessionTag)){
            return;
        }
        LogUtil.d("webviewActivity", "QfH5_SetOutOpenEvent===>" + "hide:" + event.getHide());
        // Same rule: needs an existing dialog, then hide 1 hides the out-open option and any other
        // value shows it.
        if (shareDialog == null) {
            return;
        }
        if (event.getHide() == 1) {
            LogUtil.d("webviewActivity", "QfH5_SetOutOpenEvent===>" + "hide");
            shareDialog.hideOutOpen();
        } else {
            LogUtil.d("webviewActivity", "QfH5_SetOutOpenEvent===>" + "show");
            shareDialog.showOutOpen();
        }
    }

    /**
     * 关闭页面事件
     */
    public void onEvent(CloseEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        // isGoToMain 1 opens the main tab screen in a new task before this screen finishes.
        if (event.getIsGoToMain() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 打赏支付结果事件
     */
    public void onEvent(RewardPayEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        // Only results with fromType 1 are handled. Status 1 with type 4 answers the page at once;
        // type 3 stores the reward for PayEvent; status 2 reports the error.
        if (event.getFromType() != 1) {
            return;
        }
        if (event.getStatus() == 1) {
            if (event.getType() == 4) {
                try {
                    // Empty content becomes "" so the desc field is never null.
                    String content = event.getRewardEntity().getContent();
                    if (StringUtils.isEmpty(content)) {
                        content = event.getRewardEntity().getContent();
                        if (StringUtils.isEmpty(content)) {
                            content = "";
                        }
                    }
                    JSONObject object = new JSONObject();
                    // order_id and cash are sent as 0, and gold carries the paid amount.
                    object.put("order_id", Integer.valueOf(0));
                    object.put("cash", Integer.valueOf(0));
                    object.put("gold", Float.valueOf(event.getAmount()));
                    object.put("desc", content);
                    FunctionCallback.callBack(webView, 1, object.toString(), event.getCallbackName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getType() == 3) {
                // Stored for PayEvent, which runs client_reward_success only when its pay id
                // matches rewardId.
                rewardId = event.getRewardId();
                rewardAmount = event.getAmount();
                rewardName = event.getDescription();
            }
        } else if (event.getStatus() == 2) {
            JSONObject object = new JSONObject();
            object.put("error", "" + event.getErrorMessage());
            FunctionCallback.callBack(webView, 2, object.toString(), event.getCallbackName());
        }
    }

    @Override
    public void onBackPressed() {
        // Deep-link launches leave through finishToMain so the user lands on the main screen
        // instead of leaving the app.
        if (isGoToMain) {
            finishToMain();
        } else {
            finish();
        }
    }

    public void onEvent(ShowShareDialogEvent event) {
        if(!event.getTag().equals(sessionTag)){
            return;
        }
        try{
            // Wrapped in try so a share failure triggered from the page cannot crash the activity.
            showShareDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 接收上传照片和文字成功事件
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        // Needs a callback recorded by PaiCallbackEvent; then sends sid and uid with status 1.
        if (TextUtils.isEmpty(paiCallbackId)) {
            return;
        }
        String sid = event.getSid() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        FunctionCallback.callBack(webView, 1, object.toString(), paiCallbackId);
        LogUtil.d("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * 接受上传照片和文字失败事件
     */
    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(paiCallbackId)) {
            return;
        }
        JSONObject object = new JSONObject();
        // Error text is built from the pai_name resource and sent with status 0.
        String error = context.getString(R.string.pai_name) + "发布失败";
        object.put("error", error + "");
        FunctionCallback.callBack(webView, 0, object.toJSONString(), paiCallbackId);
        LogUtil.d("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PaiCallbackEvent event) {
        if(!sessionTag.equals(event.getTag())) {
            return;
        }
        // Stores the page callback that later pai upload results are sent to.
        this.paiCallbackId = event.getCallbackName();
    }

    public void onEvent(UploadForumFailedEvent event) {
        if (TextUtils.isEmpty(forumCallbackId)) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        // Forum failure uses status 2.
        FunctionCallback.callBack(webView, 2, object.toString(), forumCallbackId);
        LogUtil.d("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * 帖子发布成功
     */
    public void onEvent(UploadForumSuccessEvent event) {
        if (TextUtils.isEmpty(forumCallbackId)) {
            return;
        }
        // Ids and title are sent as text, with the current uid, under status 1.
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getTitle() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);

        FunctionCallback.callBack(webView, 1, object.toString(), forumCallbackId);
        LogUtil.d("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }


    public void onEvent(JumpNewWebviewEvent event) {
        LogUtil.d("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty(event.getCallbackName() + "")) {
            return;
        }
        // Answers the page callback with status 1 and empty data.
        FunctionCallback.callBack(webView, 1, "", event.getCallbackName());
    }

    public void onEvent(ForumCallbackEvent event) {
        if(!sessionTag.equals(event.getTag())) {
            return;
        }
        // Stores the page callback that forum upload results are sent to.
        forumCallbackId = event.getCallbackName();
    }

    public void onEvent(GiftSendEvent event) {
        if(!sessionTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        String information = "";
        // Status 1 sends order id, gift name and count with status 1; any other status sends an
        // empty object with status 0.
        if (event.getStatus() == 1) {
            object.put("order_id", Integer.valueOf(event.getOrderId()));
            object.put("name", event.getGift().getGiftName());
            object.put("num", Integer.valueOf(event.getGift().getGiftCount()));
            information = "赠送礼物成功";
            FunctionCallback.callBack(webView, 1, object.toString(), event.getCallbackName());
            LogUtil.i(information);
        } else {
            information = "赠送礼物失败";
            FunctionCallback.callBack(webView, 0, object.toString(), event.getCallbackName());
            LogUtil.i(information);
        }
    }

    public void onEvent(PacketSentEvent packetEvent) {
        // Reloads only when the packet targets a post whose id equals this thread, for example
        // target 123 and threadId "123".
        if (packetEvent.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && threadId.equals(Integer.toString(packetEvent.getTargetId()))) {
            loadBaseSetting();
        }
    }

    public void onEvent(PacketTargetEvent packetTargetEvent) {
        // Same match on target type and id as PacketSentEvent, then a reload.
        if (packetTargetEvent.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && threadId.equals(Integer.toString(packetTargetEvent.getTargetId()))) {
            loadBaseSetting();
        }
    }

    /**
     * 收藏
     */
    private void requestCollect(int tid, int isFavto) {
        // isFavto 1 adds and 0 removes. On success the state flips from isCollected, and the
        // entity, the dialog, the icon and a toast are updated.
        pingRequest.requestCollect(tid, isFavto, new ResultCallback<SimpleReplyEntity>() {

            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() == 0) {
                    if (isCollected == 0) {
                        isCollected = 1;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(1);
                        }
                        if (shareDialog != null) {
                            shareDialog.refreshCollectState();
                        }
                        imvCollect.setImageDrawable(DrawableUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected),
                                androidx.core.content.ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
                        Toast.makeText(X5PostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        isCollected = 0;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(0);
                        }
                        if (shareDialog != null) {
                            shareDialog.refreshCollectState();
                        }
                        imvCollect.setImageDrawable(DrawableUtils.tintDrawable(
                                androidx.core.content.ContextCompat.getDrawable(context,
                                        R.mipmap.ic_forum_collection_unselected),
                                androidx.core.content.ContextCompat.getColor(context, R.color.color_666666)));
                        Toast.makeText(X5PostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Relies on the caller having assigned progressDialog, as the collect click
                // handler does.
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Dismisses on the UI thread unless the activity is finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        if (webView != null) {
            // Timers resume and JavaScript is turned back on before super.onResume; onStop turned
            // JavaScript off.
            webView.resumeTimers();
            webView.getSettings().setJavaScriptEnabled(true);//在该方法中执行JS才有效
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (webView != null) {
            // JavaScript and script-opened windows are disabled while the screen is not visible.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (webView != null) {
            // Page timers pause after super.onPause and resume in onResume.
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Scroll is saved first, while the WebView still exists. Then the global image
            // selection is cleared, the bus is unregistered and the WebView is stripped and
            // destroyed; the catch keeps super.onDestroy reachable.
            saveViewState();
            MyApplication.removemSeletedImg();
            MyApplication.getBus().unregister(X5PostActivity.this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (webView != null) {

                webView.removeJavascriptInterface("QFNew");
                webView.removeJavascriptInterface("QFH5");
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
            }
            if (webView != null) {
                webView.destroy();
            }
            if (webView != null) {
                rel_root.removeView(webView);
            }

            handler.removeCallbacksAndMessages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 保存当前Webview的滚动位置
     */
    private void saveViewState() {
        // Looks up this thread's row by integer id. A missing row is inserted with the current
        // offset and 1; an existing row has only scrollY updated.
        ForumViewStateEntity entity = ForumViewStateService.find(Integer.parseInt(threadId));

        if (entity == null) {
            ForumViewStateService.insert(Integer.parseInt(threadId), webView.getWebScrollY(), 1);
        } else {
            entity.setScrollY(webView.getWebScrollY());
            entity.save();
        }
    }

    /**
     * 获取当前webview保存的滚动位置
     *
     * @return
     */
    private int getSavedScrollY() {
        // Returns 0 when no offset was stored for this thread.
        ForumViewStateEntity entity = ForumViewStateService.find(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    /**
     * 打赏页面执行支付成功通知
     */
    public void onEvent(PayEvent event) {
        // Only code 9000 with a pay id equal to the stored rewardId runs client_reward_success
        // with uid, name, avatar, 2, amount and reward name.
        if (event.getCode() == 9000 && rewardId == event.getPayId()) {
            String url = "javascript:client_reward_success(" +
                    UserManager.getInstance().getUid() + ",\"" +
                    UserManager.getInstance().getUserName() + "\",\"" + UserManager.getInstance().getAvatar() + "\"," + "2," +
                    rewardAmount + ",\"" + rewardName + "\")";
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    public void onEvent(PageStateEvent pageStateEvent) {
        if(!pageStateEvent.getTag().equals(sessionTag)) {
            return;
        }
        // Stores the filter and order state reported by the page and mirrors it into the share
        // dialog, without reloading.
        filterType = pageStateEvent.getFilterType();
        orderType = pageStateEvent.getOrderType();
        pageFilter = pageStateEvent.getPageFilter();
        if (shareDialog != null) {
            shareDialog.setFilterState(filterType, pageFilter);
        }
    }

    public void getAuthorId() {

    }

    /**
     * Swaps the WebView for full-screen video, turns file-chooser requests into the photo dialog,
     * drives the progress bar and shows alerts natively.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        /**
         * View shown during full-screen playback.
         */
        View customView;
        /**
         * WebView that was removed to make room, put back by onHideCustomView.
         */
        View customViewContainer;
        IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            LogUtil.d("onCreateWindow", "执行了onCreateWindow");
            // Puts the same WebView into the transport and sends the message, so a new-window
            // request loads in this WebView.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(webView);
            resultMsg.sendToTarget();
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Replaces the WebView in its parent with the full-screen view and keeps both views
            // and the callback so onHideCustomView can reverse the swap.
            WebView webView = (WebView) findViewById(R.id.webview);
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            this.customView = view;
            this.customViewContainer = webView;
            this.customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {

            // The engine is told the custom view is gone, then the WebView goes back where the
            // video view was.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;

            }
            if (customView != null) {
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(customViewContainer);
            }

        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            Log.i("ChromeClient", "openFileChooser enter");
            // Older chooser entry point: starts a system picker for any file type with request
            // code 0.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "choose files"), 0);
            super.openFileChooser(valueCallback, acceptType, capture);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {

                // Progress is shown in three steps: 45 shows 80, 85 shows 90 and 95 shows 100.
                // Reaching 100 hides the bar, shows the bottom bar and ends a pull refresh.
                if (!isProgressHidden) {
                    if (progressbar != null) {
                        if (newProgress <= 80) {
                            progressbar.setProgress(80);
                        } else if (newProgress <= 90) {
                            progressbar.setProgress(90);
                        } else {
                            progressbar.setProgress(100);
                        }
                    }
                    //隐藏进度条
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                        linBottom.setVisibility(View.VISIBLE);
                        rotate_header_web_view_frame.refreshComplete();
                    } else {
                        progressbar.setVisibility(View.VISIBLE);// 其他情况则显示进度条
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            LogUtil.d("onShowFileChooser==>", "执行了");
            // A still-pending earlier callback is answered with null before the new one replaces
            // it.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = callback;
            shouldClearCallback = true;
            // The photo dialog and its listeners are built on the first request only.
            if (photoDialog == null) {
                clearCurrentActivity();
            }
            photoDialog.show();
            shouldClearCallback = true;
            // Clears the global selection so request 2 reads only what the user picks now;
            // returning true keeps the callback pending for the dialog flow.
            MyApplication.getmSeletedImg().clear();
            return true;
        }

        @Override//设置网页加载的标题
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsBeforeUnload(webView, s, s1, jsResult);
        }

        /**
         * 以对话框显示网页的alert内容
         */
        @Override
        public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String s, String s1, final JsResult jsResult) {
            // The native dialog cannot be cancelled, so its only button is the one that confirms
            // the JsResult, and returning true tells the WebView the alert was handled.
            LogUtil.d("onJsAlert", "onJsAlert");
            AlertDialog.Builder builder = new AlertDialog.Builder(X5PostActivity.this).setTitle("提示").
                    setMessage(s1).
                    setPositiveButton("好", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            jsResult.confirm();
                        }
                    });
            //点击提示框中的确定则调用jsResult.confirm()
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(com.tencent.smtt.sdk.WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
    }

}
