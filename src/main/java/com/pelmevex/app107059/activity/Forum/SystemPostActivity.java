/*
 * Shows one forum thread whose HTML is rendered by the server and loaded into a WebView (the
 * system engine or X5), with a native bar for reply, like, collect and share kept in step with the
 * page. init reads the thread id from a deep link or from extras, and initView builds the native
 * views and registers on the event bus. Once base settings arrive, initWebview builds the page
 * view, exposes the bridge objects and calls ensureBaseSettings, which fetches any missing
 * settings and then runs loadPostDetail. Its success handler loads the HTML and copies the
 * response Params into public fields that later taps, JS events and share code read, and
 * onWebPageFinished then injects the bridge scripts in a fixed order. Most bus handlers compare an
 * event's tag with eventTag, so only events raised by this screen's page act, and onDestroy tears
 * down the page view and the bus registration.
 */
package com.pelmevex.app107059.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import account.UserManager;
import api.ForumApi;
import api.PublishForumApi;
import appevent.JumpToRewardEvent;
import bitmaputil.BitmapUtil;
import bridge.JsBridge;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.ApiCallback;
import circle.CircleTaskEvent;
import circle.CircleTaskManager;
import circle.CircleTaskRefreshEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.forum.CheckAnonymous;
import com.pelmevex.app107059.entity.forum.Params;
import com.pelmevex.app107059.entity.forum.PostData;
import com.pelmevex.app107059.entity.umeng.event.UmengContentDetailEntity;
import com.pelmevex.app107059.event.CaptureEvent;
import com.pelmevex.app107059.event.WebviewLoginEvent;
import com.pelmevex.app107059.event.forum.CloseEvent;
import com.pelmevex.app107059.event.forum.FollowUserEvent;
import com.pelmevex.app107059.event.forum.RewardListEvent;
import com.pelmevex.app107059.event.upload.UploadForumFailedEvent;
import com.pelmevex.app107059.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app107059.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app107059.event.webview.RefreshEvent;
import com.pelmevex.app107059.http.UrlConfig;
import com.pelmevex.app107059.js.AndroidJsUtil;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.js.WebAppInterface;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.util.PreviewTracker;
import com.pelmevex.app107059.util.WebViewInitializer;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app107059.webviewlibrary.WebPermissionRequest;
import com.pelmevex.app107059.webviewlibrary.WebViewSettings;
import com.pelmevex.app107059.webviewlibrary.WebViewUtils;
import com.pelmevex.app107059.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app107059.wedgit.PostAwardTip;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app107059.wedgit.dialog.ActionDialog;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app107059.wedgit.dialog.PhotoDialog;
import com.pelmevex.app107059.wedgit.dialog.ReplyOptionsDialog;
import com.pelmevex.app107059.wedgit.dialog.ShareDialog;
import com.pelmevex.app107059.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app107059.wedgit.postview.NewSharePosterView;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ActivityGuard;
import com.qianfanyun.base.util.DarkModeUtil;
import com.qianfanyun.base.util.DeviceInfo;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.InspireVideoUtil;
import com.qianfanyun.base.util.ReplyUtil;
import com.qianfanyun.base.util.ShareUtil;
import com.qianfanyun.base.util.StatisticsUtil;
import com.qianfanyun.base.util.SystemInfo;
import com.qianfanyun.base.util.UmengUtil;
import com.qianfanyun.base.util.WebViewSetup;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DelayedTaskScheduler;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.HandlerUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResUtil;
import com.wangjing.utilslibrary.StringUtil;
import config.AppConfig;
import config.BaseSettingListener;
import config.UaSuffix;
import constant.ApiConfig;
import dao.ForumViewStateHelper;
import dao.PreviewDao;
import database.ViewHistoryDao;
import debug.DebugConfig;
import debug.DebugFunction;
import device.ScreenSize;
import dialog.DialogUtil;
import events.RedPacketChangeEvent;
import events.ReplyOptionEvent;
import helper.PostHelper;
import image.SaveImageEvent;
import imageutil.ImageUtil;
import intercept.ResourceInterceptor;
import jsbridge.JsBridgeUtil;
import jsevent.LikePostEvent;
import jsevent.PageChangeEvent;
import jsevent.ReplyOptionsEvent;
import jsevent.ReplyToCommentEvent;
import jsevent.ReplyToPostEvent;
import like.LikeHelper;
import listener.PosterCallback;
import listener.ShareListener;
import network.ApiClient;
import poster.PosterBuilder;
import postevent.PostRefreshEvent;
import prefs.PrefsUtil;
import prefs.SpUtils;
import readtask.ReadTaskManager;
import record.ReadRecorder;
import reply.JsReplyEvent;
import retrofit2.Call;
import reward.RewardVideoResultEvent;
import screenshot.ScreenShotListener;
import scroll.ScrollNotifier;
import share.ShareHelper;
import statistics.StatisticsTracker;
import systemweb.WebChromeListener;
import systemweb.WebFileChooserCallback;
import systemweb.WebResourceListener;
import systemweb.WebUrlCallback;
import taskevent.TaskRewardEvent;
import upload.UploadPublishForumSuccessEvent;
import url.UrlHelper;
import webcore.ScrollListener;
import webcore.WebBuilder;
import webcore.WebViewHelper;
import webjs.WebviewKind;
import webview.IWebview;
import x5.WebViewChecker;
import x5web.X5ChromeClient;
import x5web.X5FileChooserCallback;
import x5web.X5ResourceCallback;
import x5web.X5UrlCallback;

/**
 * Post detail screen whose state is held in public fields. Inner callbacks reach it through the
 * static helpers below, each taking the activity as an explicit argument. Any field can be read or
 * written from those callbacks at any time, so a change to a field's type or meaning must be
 * checked against every helper that touches it.
 * <p>
 * Post detail screen whose body is rendered in a WebView; the native bottom bar (reply, like,
 * collect, share counts) is kept in step with the page through JS callbacks and server responses.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int FIRST_PAGE = 1;

    /**
     * Not read by any code in this class; paging math in getPageCount uses 10 posts per page, not
     * this value.
     */
    public static final int pageSize = 2;
    public static final int DEFAULT_ORDER = 1;
    /**
     * Passed as the DefaultVideoScreen entry of the video parameters that initWebview hands to the
     * X5 extension. The system engine does not use it.
     */
    public static final int VIDEO_SCREEN_MODE = 2;

    public static final int SHARE_DIALOG_MODE = 3;
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Static, so this flag is shared by every instance of the activity and survives the instance
     * that set it for as long as the process lives.
     * Static: these flags live for the whole process, shared by every instance, so each tip shows
     * at most once until the process restarts.
     */
    public static boolean hasShowPraise;
    /**
     * Companion of hasShowPraise for the share red-packet tip. loadPostDetail sets it the first
     * time that tip appears, so later screens in the same process skip the tip even for other
     * threads.
     */
    public static boolean hasShowShareIcon;

    // Views are bound by ButterKnife.

    public String authorName;
    /**
     * Name put in brackets after the thread-starter label by getHostLabel. When it is null or
     * empty the bare label is used instead.
     */
    public String floorAuthor;
    /**
     * JS callback name stored by QfH5_SetShareInfoEvent. Share success and failure results are
     * reported to it, and both of those handlers return at once while it is empty.
     */
    public String shareFunctionName;

    /**
     * Holds the share passphrase written by QfH5_SetShareWordEvent. showShareDialog and the
     * open-share handler pass it on with the rest of the share data.
     */
    public String authorAvatar;

    /**
     * JS callback name stored by PostSideEvent. The UploadPaiSuccessEvent and UploadPaiFailedEvent
     * handlers report to it and do nothing while it is empty.
     */
    public String commentTag;

    /**
     * Task name stored by TaskRewardEvent for task type 3. PayResultEvent later sends it to the
     * page inside client_reward_success, escaped by toJsStringLiteral.
     */
    public String forumName;
    public ShareDialog shareDialog;
    /**
     * Wraps the current page view. getWebviewStrategy builds it lazily, and onDestroy sets it to
     * null after releasing the view, so a later getIWebview call would build a fresh view.
     */
    public WebViewHelper webViewHelper;
    public ShareEntity shareEntity;
    public ViewStub stubView;
    public PageJumpDialog pageJumpDialog;

    /**
     * Destroyed in onDestroy when it is non-null. The page itself is released separately through
     * getIWebview().release().
     */
    public WebView threadWebView;
    /**
     * Last dialog opened by showProgressDialog. The collect and follow callbacks dismiss whatever
     * this field holds in onAfter, so a newer dialog replaces the reference they close.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced on every initShare call; it is only started while isShareInited is false, and
     * stopScreenShotListen stops it.
     */
    public ScreenShotListener screenShotListener;

    /**
     * Tag unique to this screen, built from the creation time plus the thread id and given to the
     * bridge objects and WebBuilder. Most bus handlers compare it with the event's tag, so events
     * from other open post screens are dropped.
     */
    public String eventTag;
    /**
     * Page picker opened by tapping tvPage. Choosing a page sets currentPage, clears the reply
     * anchor and reloads through refreshPage.
     */
    public ReplyOptionsDialog pagePopup;
    /**
     * Looked up in initView with the same id as imvLike; the like icon's selected or plain state
     * is drawn through this reference.
     */
    public ImageView imageView;

    /**
     * Container that receives the page view in initWebview. Load callbacks and event handlers
     * treat null as "screen destroyed", since onDestroy clears it.
     */
    public FrameLayout webContainer;
    public String postTitle;
    /**
     * Bridge object exposed to the page as QFNewPost. After every successful detail load,
     * loadPostDetail copies fid, author id, anonymous flag and tid into it.
     */
    public WapAppInterface jsInterface;
    public int likeCount;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;

    @BindView(R.id.cover)
    View cover;

    /**
     * DownloadDialog created in init. Long-pressing an image in the page opens it with that image
     * URL; getDownloadDialog returns this same field.
     */
    public DownloadDialog commentDialog;
    /**
     * Value of is_can_del from the detail params. The share panel built by initWebViewFunctions
     * shows its delete entry only when this is 0.
     */
    public int canDelete;
    /**
     * loadShareWeb tells the poster view whether this equals 1.
     */
    public int postPageMode;
    public String versionName;
    public String postType;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;

    /**
     * Created on the first file-chooser request from either engine. The engine's callback is
     * handed to it and answered when the user picks or cancels.
     */
    public PhotoDialog photoDialog;
    public int uid;
    public String adminId;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.imv_collect)
    ImageView imvCollect;

    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;

    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    /**
     * Holds the gold amount from TaskRewardEvent for task type 3 and is written into
     * client_reward_success by PayResultEvent; in this class that is its only use.
     */
    public float density;
    public String sessionId;
    /**
     * Stays 0 until a detail load succeeds, when the success handler stores the board id in it;
     * onReverseOrder flips it between 0 and 1. Reply and share entry points treat 0 as still
     * loading and show a toast.
     */
    public int loadState;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;

    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;

    /**
     * The share panel offers its append entry only when this is 0.
     */
    public int authorFlag;
    public boolean hotPingsShown;
    /**
     * Sent as the user id of like and follow requests, used as the gift target in
     * onActivityResult, and passed as the callback value of a thread-level reply.
     */
    public int userId;
    public long pageEnterTime;

    public String extraData;//threadtitle
    /**
     * System engine's full-screen video callback. onBackPressed calls it before restoring the
     * normal layout, and FullVideoSizeEvent only rotates while it is set.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Board id from params fid. 0 means the detail has not loaded, which the like button and the
     * screenshot share check before acting, and likePost derives its request tag from whether it
     * equals 1.
     */
    public int fid;
    /**
     * X5 counterpart of customViewCallback, stored by the X5 client's onShowCustomView.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    @BindView(R.id.post_comment)
    RelativeLayout post_comment;

    @BindView(R.id.post_share)
    RelativeLayout post_share;

    @BindView(R.id.post_share_num)
    TextView post_share_num;

    @BindView(R.id.post_zan_num)
    TextView post_zan_num;

    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Reply count on the comment badge. It is set from params replies, incremented by reply
     * success events, and the share panel's reply entry appears only when it equals 1.
     */
    public int replyCount;
    /**
     * Thread author's uid (params touid). It is compared with the signed-in user to decide the
     * share red dot and stored in preferences as author_id.
     */
    public int authorId2;
    /**
     * Created on first use by openReplyDialog and reused for every later reply on this screen.
     */
    public JsReplyView jsReplyView;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    public String shareLink;
    /**
     * Reused across replies. openReplyDialog overwrites each field it relies on before every show,
     * so leftovers from an earlier reply do not leak through.
     */
    public ReplyConfig replyConfig;

    @BindView(R.id.share_tip)
    PostAwardTip share_tip;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public String shareImage;
    public PostHelper postHelper;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    /**
     * Filled with the share description by QfH5_SetShareInfoEvent and passed where share entities
     * and the share dialog take their description text.
     */
    public String postId;
    public String shareTitle;
    /**
     * PosterBuilder created once by generatePoster and restarted on later calls.
     */
    public PosterBuilder pageState;

    /**
     * 1 when the user has collected the thread, 0 otherwise. It comes from params isfavor and is
     * flipped locally after each successful collect request.
     */
    public int collectStatus;
    public WxParams wxParams;


    /**
     * Share type from QfH5_SetShareInfoEvent, passed to ShareEntity and ShareDialog.
     */
    public int anonymousFlag2;
    public String content;
    /**
     * Thread id as text. Several paths parse it with Integer.parseInt or Integer.valueOf, so it
     * must hold digits once the screen is set up; every successful load rewrites it from params
     * tid.
     */
    public String threadId = null;
    /**
     * Kept as the string "0" rather than null, so callers of getDefaultId always receive a
     * non-null value.
     * Sent as-is in the detail request until changed elsewhere.
     */
    public String defaultId = "0";

    /**
     * The share panel shows its append entry only when this is 0 or less, and marks the post as
     * commented when it is above 0.
     */
    public int commentCount = 0;
    public int awardState = 0;
    public boolean isPosterShown = false;
    /**
     * True only until the first loadPostDetail call, so the full loading view appears once and
     * later reloads replace the page behind the current content.
     */
    public boolean autoScroll = true;
    /**
     * Pid of the comment last answered through ReplyToCommentEvent. When canReply is true, the
     * reply success handler sends it as the first argument of client_comment_user.
     */
    public String keyword = "";
    /**
     * JS callback stored by PostThreadEvent. The thread-publish success and failure handlers
     * report to it and ignore events while it is empty.
     */
    public String forumCallbackName = "";
    /**
     * When true, back leaves through finishAndGoToMain instead of a plain finish, so the main
     * screen is shown rather than closing the app.
     */
    public boolean fromMainTab = false;
    /**
     * Set when the page asks to preload a reward video, passed to RewardVideoActivity as
     * has_preload, and cleared when the result event arrives.
     */
    public boolean hasPreload = false;
    public boolean isPendingShare = false;
    /**
     * False after a thread-level reply, true after a reply to a comment; it decides whether
     * keyword or "0" goes to client_comment_user on success.
     */
    public boolean canReply = true;
    /**
     * Cleared the first time a page finishes loading; isEnableShare reads it.
     */
    public boolean enableShare = true;

    public boolean isLiked = false;
    /**
     * Sent with the detail request, set by ReplyOptionEvent and reset to 0 by resetPaging.
     * showShareDialog passes lastPosition == 1 into the local share entity.
     */
    public int lastPosition = 0;
    /**
     * Starts at 2, unlike DEFAULT_ORDER (1). A reset that should restore the initial sort must use
     * 2, not DEFAULT_ORDER.
     * Starting sort value sent with the detail request.
     */
    public int sortMode = 2;
    /**
     * Sent with the detail request; each successful load overwrites it with params is_anonymous,
     * and resetPaging sets it back to 0.
     */
    public int anonymousFlag = 0; //是否匿名
    /**
     * Current page, 1-based like FIRST_PAGE. It is written through setCurrentPage and read through
     * getCurrentPage.
     * Page numbers start at 1, matching FIRST_PAGE.
     */
    public int currentPage = 1;
    /**
     * Page total recomputed from totalReplies after a reply succeeds; PageChangeEvent displays
     * currentPage over this value and only follows the page while currentPage does not exceed it.
     */
    public int initialPage = 1;
    public int pageLoadTime = 0;

    /**
     * While true, updateProgress ignores progress changes and leaves the top bar and bottom bar
     * untouched.
     */
    public boolean hasReplyPost = false;
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public long lastClickTime2 = 0L;
    public int pendingCount = 0;

    /**
     * In-flight guard for likePost and the follow handler: each sets it before sending, returns at
     * once while it is already set, and clears it when its request completes.
     */
    public boolean awaitingCommentMode = false;
    public boolean isFirstLoad = false;
    /**
     * Set by LoginEvent so the next onResume refreshes and reactivates the read-task tracker, then
     * clears it so this happens once per login.
     */
    public boolean hasUnread = false;

    /**
     * Set from params package_open after a load and forced to true when the page finishes or the
     * comment button is tapped; the share panel's append entry requires it.
     */
    public boolean canAddComment = false;
    /**
     * Creation time in ms, taken first thing in init; onDestroy and reportContentDetail measure
     * the visit from it.
     */
    public long startTime = 0L;
    public boolean isFixedAddress = false;
    /**
     * Set by QfH5_SetShareInfoEvent. Share success and failure results are only sent back to the
     * page when the share info came through this new JS route.
     */
    public boolean fromNewJs = false;
    /**
     * Lets the first onResume, which follows init's own load, skip the red-packet task refresh
     * that later resumes perform.
     */
    public boolean isFirstResume = true;
    public boolean slideVisible = false;
    public boolean isPageLoaded = false;
    public String subjectTitle;
    public ShareHelper shareHelper;
    public int canShareImage;
    public long enterTime;
    public int pointRecords;
    public String contentHtml;
    public String token;
    public int upvotePoints;
    public String userToken;
    public boolean isLoadingMore = false;
    public boolean isForbidden = false;
    public String authorId;
    /**
     * Last value written by the share helper listener's onScrollPositionChanged or
     * onHeightChanged.
     */
    public int scrollPosition = 0;
    public int pointsReward = 0;
    public boolean isWebViewTouched = false;
    public String sharePosterUrl;
    public String shareImg;
    public ActionDialog actionDialog;
    public WebView webView;
    public String shareContent;
    public WapAppInterface wapAppInterface;
    public DownloadDialog downloadDialog;
    public String allowEditUrl;
    public String author;
    public int anonymous;

    public String replies;
    public int isPing;

    public boolean hidePoster;
    public String packageId;
    public int isFavor;

    public int totalReplies;

    public String direct;

    public String sourceType;
    public PosterBuilder posterBuilder;
    public int totalPages;
    public int packageStatus = 0;
    public int hotPings = 0;
    public String replyContent = "";
    public boolean isLoading = false;
    public boolean isCollecting = false;
    public int replyPage = 1;
    public boolean hidePosterContent = false;
    public boolean isFullScreen = false;
    public boolean isReplying = false;
    public boolean showBottom = true;
    public boolean hasScrolled = false;
    public int replyPosition;
    /**
     * Time of the previous isFastDoubleClick call; every call updates it, whether that call was
     * accepted or not.
     */
    public long lastClickTime3 = 0L;
    /**
     * Total pages from params totalpages. It bounds the page-jump input and is shown after the
     * slash of the page indicator.
     */
    public int pageCount;
    public String threadTitle;
    public String shareText;
    public boolean pageLoaded = false;
    public FrameLayout web_contain;
    public String evnetTag;

    public float fontScale;

    /**
     * Task value stored by TaskRewardEvent for task type 3.
     */
    public int currentPage2;
    /**
     * Binds the native like button's click in initListener.
     */
    public LikeHelper webViewHelper2;
    public Animator likeAnimator;
    public String shareDesc = "";
    /**
     * Taken from the toComment extra. After the bridge scripts are injected, onWebPageFinished
     * clears it and calls client_view_reply once so the page opens at its replies.
     */
    public boolean toComment = false;
    public boolean firstResume = true;
    /**
     * True while the screenshot listener is running, which stops initShare from starting a second
     * one; stopScreenShotListen clears it.
     */
    public boolean isShareInited = false;
    public int pageIndex;
    public int floorCount;
    public String replyName = "";
    public boolean posterShown = false;
    public boolean refreshing = false;
    public boolean shareEnabled = true;
    public boolean firstLoad = true;
    public boolean scrolledToTop = false;
    public String threadContent;
    public String replyContentHtml;
    public String authorAvatar2;
    public String commentId;
    public int postFlag;
    /**
     * JS callback saved by InspireVideoEvent and used when the reward video's result event
     * arrives.
     */
    public String inspireCallbackName;
    /**
     * A successful payment whose order id equals this reports client_reward_success instead of the
     * generic order callback.
     */
    public int rewardOrderId;
    public int pageType;
    public String stateCode = "0";
    /**
     * onScrollPositionChanged advances it from 1 to 2; getReplyState and setReplyState expose it
     * under that name.
     */
    public int scrollState = 0;

    // Static accessors used by this activity's inner callbacks.

    public static PageJumpDialog getPageJumpDialog(SystemPostActivity activity) {
        // The dialog is created in initView, so this returns null before initView has run.
        return activity.pageJumpDialog;
    }

    /**
     * lastClickTime2 is also written by setStartTime, so both setters change the same field.
     */
    public static void setLastClickTime2(SystemPostActivity activity, long time) {
        activity.lastClickTime2 = time;
    }

    /**
     * Every getContextN helper, and each named context helper further down, returns the same
     * mContext; any of them can be used wherever a Context is needed.
     */
    public static Context getContext1(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Handler getHandler(SystemPostActivity activity) {
        return activity.handler;
    }

    public static void setPostTitle(SystemPostActivity activity, String postTitle) {
        activity.postTitle = postTitle;
    }

    public static Context getContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns null until initWebview has created the bridge; loadPostDetail's success handler
     * calls it, which is why the page view is built before the first load.
     */
    public static WapAppInterface getJsInterface(SystemPostActivity activity) {
        return activity.jsInterface;
    }

    public static void setPostId(SystemPostActivity activity, String postId) {
        activity.postId = postId;
    }

    public static Context getContext3(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCommentCount(SystemPostActivity activity) {
        return activity.commentCount;
    }

    public static void setShareImage(SystemPostActivity activity, String shareImage) {
        activity.shareImage = shareImage;
    }

    public static Context getContext4(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getAwardState(SystemPostActivity activity) {
        return activity.awardState;
    }

    public static void setShareLink(SystemPostActivity activity, String shareLink) {
        activity.shareLink = shareLink;
    }

    /**
     * All loading-view accessors return mLoadingView, which can be null, so callers test one
     * accessor before calling methods through another.
     */
    public static LoadingView getLoadingView1(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static ReplyOptionsDialog getPagePopup(SystemPostActivity activity) {
        return activity.pagePopup;
    }

    public static void setSortMode(SystemPostActivity activity, int sortMode) {
        activity.sortMode = sortMode;
    }

    public static LoadingView getLoadingView2(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static DownloadDialog getCommentDialog(SystemPostActivity activity) {
        return activity.commentDialog;
    }

    public static void setCustomViewCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static LoadingView getLoadingView3(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getAnonymousFlag(SystemPostActivity activity) {
        return activity.anonymousFlag;
    }

    /**
     * Only changes the field; a caller must follow with ensureBaseSettings (retryLoad or
     * refreshPage) for the new page to load.
     */
    public static void setCurrentPage(SystemPostActivity activity, int page) {
        activity.currentPage = page;
    }

    public static LoadingView getLoadingView4(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getDefaultId(SystemPostActivity activity) {
        return activity.defaultId;
    }

    public static void setExtraData(SystemPostActivity activity, String extraData) {
        activity.extraData = extraData;
    }

    public static LoadingView getLoadingView5(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static long getLastClickTime2(SystemPostActivity activity) {
        return activity.lastClickTime2;
    }

    /**
     * Each successful detail load overwrites this with params tid.
     */
    public static void setThreadId(SystemPostActivity activity, String threadId) {
        activity.threadId = threadId;
    }

    public static LoadingView getLoadingView6(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareFunctionName(SystemPostActivity activity) {
        return activity.shareFunctionName;
    }

    public static void setInitialPage(SystemPostActivity activity, int page) {
        activity.initialPage = page;
    }

    public static Context getContext5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostTitle(SystemPostActivity activity) {
        return activity.postTitle;
    }

    /**
     * Only changes the field; callers that need the icon updated redraw imvCollect themselves.
     */
    public static void setCollectStatus(SystemPostActivity activity, int status) {
        activity.collectStatus = status;
    }

    public static LoadingView getLoadingView7(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getAnonymousFlag2(SystemPostActivity activity) {
        return activity.anonymousFlag2;
    }

    public static void setFixedAddress(SystemPostActivity activity, boolean fixed) {
        activity.isFixedAddress = fixed;
    }

    public static LoadingView getLoadingView8(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getAuthorAvatar(SystemPostActivity activity) {
        return activity.authorAvatar;
    }

    public static void setWxParams(SystemPostActivity activity, WxParams wxParams) {
        activity.wxParams = wxParams;
    }

    public static Context getContext6(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostId(SystemPostActivity activity) {
        return activity.postId;
    }

    public static void setCustomViewCallback2(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback2 = callback;
    }

    public static Context getContext7(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getShareImage(SystemPostActivity activity) {
        return activity.shareImage;
    }

    /**
     * Forwards to onWebPageFinished on the instance, so it runs on whatever thread the caller is
     * on.
     */
    public static void invokeOnPageFinished2(SystemPostActivity activity) {
        activity.onWebPageFinished();
    }

    public static Context getContext8(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getShareLink(SystemPostActivity activity) {
        return activity.shareLink;
    }

    /**
     * Same as onProgressUpdate: forwards the engine's progress to updateProgress.
     */
    public static void invokeUpdateProgress(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static Context getContext9(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity activity) {
        return activity.customViewCallback;
    }

    /**
     * Raw types: the callback is handed unchecked to showFileChooser, which opens the photo dialog
     * and always returns true.
     */
    public static boolean invokeShowFileChooser(SystemPostActivity activity, ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.showFileChooser(callback, params);
    }

    public static Context getContext10(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static boolean invokeShowX5FileChooser(SystemPostActivity activity, com.tencent.smtt.sdk.ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static Context getContext11(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getExtraData(SystemPostActivity activity) {
        return activity.extraData;
    }

    /**
     * Request form of URL handling: http(s) links are left to the page (false) on Android 8.0 and
     * later.
     */
    public static boolean invokeAfterShouldOverrideUrlLoading(SystemPostActivity activity, WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getContext12(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getThreadId(SystemPostActivity activity) {
        return activity.threadId;
    }

    public static boolean invokeHandleX5UrlRequest(SystemPostActivity activity,
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return activity.handleX5UrlRequest(request);
    }

    public static Context getContext13(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getInitialPage(SystemPostActivity activity) {
        return activity.initialPage;
    }

    /**
     * String form of URL handling: unlike the request form it returns true for every URL and opens
     * http(s) links in SystemWebviewActivity.
     */
    public static boolean invokeAfterShouldOverrideUrlLoadingText(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static Context getContext14(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectStatus;
    }

    /**
     * Entry point for any reload: fetches base settings when host, key or cookie domains are
     * missing, then loads the detail.
     */
    public static void invokeEnsureBaseSettings(SystemPostActivity activity) {
        activity.ensureBaseSettings();
    }

    public static Context getContext15(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isFixedAddress(SystemPostActivity activity) {
        return activity.isFixedAddress;
    }

    public static void invokeShowProgressDialog(SystemPostActivity activity, String message) {
        activity.showProgressDialog(message);
    }

    public static Context getContext16(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static IWebview invokeGetIWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getContext17(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback2(SystemPostActivity activity) {
        return activity.customViewCallback2;
    }

    public static void invokeOnReplyClick(SystemPostActivity activity) {
        activity.onReplyClick();
    }

    public static Context getContext18(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setAuthorName(SystemPostActivity activity, String authorName) {
        activity.authorName = authorName;
    }

    /**
     * When no view has focus, hideKeyboard falls back to the page-jump dialog's input, so that
     * dialog must already exist.
     */
    public static void invokeHideKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getContext19(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFloorAuthor(SystemPostActivity activity, String floorAuthor) {
        activity.floorAuthor = floorAuthor;
    }

    /**
     * Rebuilds shareHelper from the current counts and flags, replacing the earlier helper and its
     * listener.
     */
    public static void invokeInitWebViewFunctions(SystemPostActivity activity) {
        activity.initWebViewFunctions();
    }

    public static Context getContext20(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setUserId(SystemPostActivity activity, int userId) {
        activity.userId = userId;
    }

    /**
     * Adds the page view to webContainer and wires the engine; run it once per screen, since
     * addView rejects a view that already has a parent.
     */
    public static void invokeInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context getContext21(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setAuthorId2(SystemPostActivity activity, int authorId) {
        activity.authorId2 = authorId;
    }

    /**
     * Starts the request directly, skipping the base-setting check that ensureBaseSettings
     * performs.
     */
    public static void invokeLoadPostDetail(SystemPostActivity activity) {
        activity.loadPostDetail();
    }

    public static Context getContext22(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPendingCount(SystemPostActivity activity, int count) {
        activity.pendingCount = count;
    }

    public static void invokeSaveScrollState(SystemPostActivity activity) {
        activity.saveScrollState();
    }

    public static Context getContext23(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setHasReplyPost(SystemPostActivity activity, boolean hasReplyPost) {
        activity.hasReplyPost = hasReplyPost;
    }

    /**
     * The second argument does not choose between collecting and uncollecting; collectPost decides
     * from collectStatus when the request succeeds.
     */
    public static void invokeCollectPost(SystemPostActivity activity, int first, int second) {
        activity.collectPost(first, second);
    }

    public static Context getContext24(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setContent(SystemPostActivity activity, String content) {
        activity.content = content;
    }

    /**
     * The string is the JS callback called on success when the like was started by the page
     * (isLiked).
     */
    public static void invokeLikePost(SystemPostActivity activity, String value) {
        activity.likePost(value);
    }

    public static Context getContext25(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLoadState(SystemPostActivity activity, int state) {
        activity.loadState = state;
    }

    public static void invokeResetPaging(SystemPostActivity activity) {
        activity.resetPaging();
    }

    public static Context getContext26(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLastClickTime(SystemPostActivity activity, long time) {
        activity.lastClickTime = time;
    }

    public static void invokeSaveReadHistory(SystemPostActivity activity, Params params) {
        activity.saveReadHistory(params);
    }

    public static Context getContext27(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPendingShare(SystemPostActivity activity, boolean pending) {
        activity.isPendingShare = pending;
    }

    public static void invokeLayoutCountViews(SystemPostActivity activity) {
        activity.layoutCountViews();
    }

    public static Context getContext28(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getUserId(SystemPostActivity activity) {
        return activity.userId;
    }

    public static void setHotPingsShown(SystemPostActivity activity, boolean shown) {
        activity.hotPingsShown = shown;
    }

    /**
     * Passes its arguments through in order; showPageIndicator prints its second parameter before
     * the slash and its first after it.
     */
    public static void invokeShowPageIndicator(SystemPostActivity activity, int current, int total) {
        activity.showPageIndicator(current, total);
    }

    public static Context getContext29(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getPendingCount(SystemPostActivity activity) {
        return activity.pendingCount;
    }

    public static void setCanDelete(SystemPostActivity activity, int canDelete) {
        activity.canDelete = canDelete;
    }

    public static void invokeSetSwipeEnabled(SystemPostActivity activity, boolean enabled) {
        activity.setSwipeEnabled(enabled);
    }

    public static Context getContext30(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setLikeCount(SystemPostActivity activity, int count) {
        activity.likeCount = count;
    }

    /**
     * Forwards to handlePosterBitmap, whose body is empty.
     */
    public static void invokeHandlePosterBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.handlePosterBitmap(bitmap);
    }

    public static Context getContext31(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns whatever showProgressDialog stored last, which may already be dismissed, or null if
     * no dialog was ever shown.
     */
    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void setLastPosition(SystemPostActivity activity, int position) {
        activity.lastPosition = position;
    }

    public static Context getContext32(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext33(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getContent(SystemPostActivity activity) {
        return activity.content;
    }

    public static void setFirstLoad(SystemPostActivity activity, boolean firstLoad) {
        activity.isFirstLoad = firstLoad;
    }

    public static Context getContext34(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext35(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getLoadState(SystemPostActivity activity) {
        return activity.loadState;
    }

    public static void setAuthorFlag(SystemPostActivity activity, int flag) {
        activity.authorFlag = flag;
    }

    public static Context getContext36(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext37(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastClickTime(SystemPostActivity activity) {
        return activity.lastClickTime;
    }

    public static void setPostPageMode(SystemPostActivity activity, int mode) {
        activity.postPageMode = mode;
    }

    public static Context getContext38(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext39(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isFromNewJs(SystemPostActivity activity) {
        return activity.fromNewJs;
    }

    public static void setReplyCount(SystemPostActivity activity, int count) {
        activity.replyCount = count;
    }

    public static LoadingView getLoadingView9(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContext40(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isPendingShare(SystemPostActivity activity) {
        return activity.isPendingShare;
    }

    public static void setFid(SystemPostActivity activity, int fid) {
        activity.fid = fid;
    }

    public static LoadingView getLoadingView10(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContext41(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isEnableShare(SystemPostActivity activity) {
        return activity.enableShare;
    }

    public static void setLiked(SystemPostActivity activity, boolean liked) {
        activity.isLiked = liked;
    }

    public static LoadingView getLoadingView11(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static boolean isFirstLoad(SystemPostActivity activity) {
        return activity.isFirstLoad;
    }

    public static void setCommentCount(SystemPostActivity activity, int count) {
        activity.commentCount = count;
    }

    public static LoadingView getLoadingView12(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getAuthorFlag(SystemPostActivity activity) {
        return activity.authorFlag;
    }

    public static void setAwardState(SystemPostActivity activity, int state) {
        activity.awardState = state;
    }

    public static LoadingView loadingViewOf(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static void setToken(SystemPostActivity activity, String token) {
        activity.token = token;
    }

    public static LoadingView loadingViewFrom(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getPointRecords(SystemPostActivity activity) {
        return activity.pointRecords;
    }

    public static void setScrollPosition(SystemPostActivity activity, int scrollPosition) {
        activity.scrollPosition = scrollPosition;
    }

    public static Context contextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns the field directly, so it can be null before getWebviewStrategy first runs or after
     * onDestroy; getIWebview, by contrast, rebuilds it.
     */
    public static WebViewHelper getWebViewHelper(SystemPostActivity activity) {
        return activity.webViewHelper;
    }

    public static void setDefaultId(SystemPostActivity activity, String defaultId) {
        activity.defaultId = defaultId;
    }

    public static Context contextFrom(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static Context contextFor(SystemPostActivity activity) {
        return activity.mContext;
    }

    // Accessors for the callbacks above, by the names they are called with.

    public static Context androidJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5AndroidJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context videoJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5VideoJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context wapJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5WapJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context collectSelectedContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context collectUnselectedContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context colorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context mainColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForCollectSelected(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForCollectUnselected(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForColorMain(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForColorUnselected(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForPage(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context contextForReply(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getAnimatorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectGrayContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectMainColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectSelectContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectUnselectContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDismissContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getShowContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDrawableContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getThemeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDropDownContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDropUpContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getJsAlertContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getJsAlertContextX5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getSslContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getSslContextX5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getPermissionContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getPermissionContextX5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeMainColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeMainColorContextAlt(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeSelectContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeSelectContextAlt(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getResourceContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getShareContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LoadingView loadingViewForCheck(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForError(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForProgress(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForRetry(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForPage(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView loadingViewForReply(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView failLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView failLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView failLoadingViewToError(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView failRetryView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView otherLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView otherLoadingViewToHide(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView otherLoadingViewToError(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView otherRetryView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * The webview accessors all hand back the page view of the current engine (getIWebview).
     */
    public static IWebview webviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getWebView(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getWebviewFor(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getWebviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getJsWebView(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    /**
     * Reads authorId2, the int author uid from params, not the String field authorId.
     */
    public static int getAuthorId(SystemPostActivity activity) {
        return activity.authorId2;
    }

    public static void setAuthorId(SystemPostActivity activity, int authorId) {
        activity.authorId2 = authorId;
    }

    public static String getAuthorName(SystemPostActivity activity) {
        return activity.authorName;
    }

    public static void setAuthor(SystemPostActivity activity, String author) {
        activity.author = author;
    }

    public static String getCommentId(SystemPostActivity activity) {
        return activity.commentId;
    }

    /** The page the detail request loads (currentPage). */
    public static int getCurrentPage2(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage2(SystemPostActivity activity, int page) {
        activity.currentPage = page;
    }

    /**
     * Ignores the activity and returns wall-clock time in ms.
     */
    public static long getCurrentTime(SystemPostActivity activity) {
        return System.currentTimeMillis();
    }

    /** Time of the last toolbar tap; kept apart from startTime, which times the whole visit. */
    public static void setStartTime(SystemPostActivity activity, long time) {
        activity.lastClickTime2 = time;
    }

    public static void setDoubleTapped(SystemPostActivity activity, boolean doubleTapped) {
        activity.scrolledToTop = doubleTapped;
    }

    /** Toolbar taps are ignored while a video plays full screen. */
    public static boolean isToolbarTapIgnored(SystemPostActivity activity) {
        return activity.isFullScreen;
    }

    public static WebChromeClient.CustomViewCallback getCustomView(SystemPostActivity activity) {
        return activity.customViewCallback;
    }

    public static void setCustomView(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static void setX5CustomView(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback2 = callback;
    }

    /**
     * Returns commentDialog, the DownloadDialog created in init, used for image long-presses.
     */
    public static DownloadDialog getDownloadDialog(SystemPostActivity activity) {
        return activity.commentDialog;
    }

    public static int getFid(SystemPostActivity activity) {
        return activity.fid;
    }

    /**
     * Returns threadId, the thread id text; callers parse it with Integer.valueOf or parseInt, so
     * it must be numeric.
     */
    public static String getFidText(SystemPostActivity activity) {
        return activity.threadId;
    }

    public static String getKeyword(SystemPostActivity activity) {
        return activity.keyword;
    }

    public static ProgressDialog getProgressDialogOf(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static int getReplyCount(SystemPostActivity activity) {
        return activity.replyCount;
    }

    /**
     * Reads and writes scrollState under this name.
     */
    public static int getReplyState(SystemPostActivity activity) {
        return activity.scrollState;
    }

    public static void setReplyState(SystemPostActivity activity, int state) {
        activity.scrollState = state;
    }

    public static String getShareCallbackName(SystemPostActivity activity) {
        return activity.shareFunctionName;
    }

    /**
     * Reads fromNewJs: share results go back to the page only when share info came from the new JS
     * route.
     */
    public static boolean canNotifyShareResult(SystemPostActivity activity) {
        return activity.fromNewJs;
    }

    public static String getShareDesc(SystemPostActivity activity) {
        return activity.shareDesc;
    }

    /** The post's share red-packet state (package_status): 0 none, 1 open, 2 emptied. */
    public static int getShareState(SystemPostActivity activity) {
        return activity.packageStatus;
    }

    /**
     * Reads sharePosterUrl, filled from params share_poster_url.
     */
    public static String getShareUrl(SystemPostActivity activity) {
        return activity.sharePosterUrl;
    }

    public static void setSharePosterUrl(SystemPostActivity activity, String url) {
        activity.sharePosterUrl = url;
    }

    /** Whether the post poster uses the fixed address (the debug switch) */
    public static boolean isDefaultShare(SystemPostActivity activity) {
        return activity.isFixedAddress;
    }

    /** Set by LikePostEvent, cleared by a tap on the like button: the page's JS asked for the like. */
    public static boolean isPraiseJsEnabled(SystemPostActivity activity) {
        return activity.isLiked;
    }

    /** The like state of the post (isping): 1 liked, 0 not. */
    public static int getTab(SystemPostActivity activity) {
        return activity.isPing;
    }

    public static void setIsPing(SystemPostActivity activity, int isPing) {
        activity.isPing = isPing;
    }

    public static void setLikeStatus(SystemPostActivity activity, int isPing) {
        activity.isPing = isPing;
    }

    /** Replies report back with the thread id as their tag (ForumReplySuccessEvent). */
    public static String getThreadTag(SystemPostActivity activity) {
        return activity.threadId;
    }

    /**
     * getTotalPage, getTotalPages and getPageCount(activity) all read pageCount, the server's page
     * total.
     */
    public static int getTotalPage(SystemPostActivity activity) {
        return activity.pageCount;
    }

    public static int getTotalPages(SystemPostActivity activity) {
        return activity.pageCount;
    }

    public static int getPageCount(SystemPostActivity activity) {
        return activity.pageCount;
    }

    public static void setPageCount(SystemPostActivity activity, int pageCount) {
        activity.pageCount = pageCount;
    }

    /**
     * Argument order matches showPageIndicator's parameters, so this prints "current/total"; e.g.
     * (5, 2) shows "2/5".
     */
    public static void updatePageInfo(SystemPostActivity activity, int totalPages, int currentPage) {
        activity.showPageIndicator(totalPages, currentPage);
    }

    public static void setTotalReplies(SystemPostActivity activity, int totalReplies) {
        activity.totalReplies = totalReplies;
    }

    public static void setHotPings(SystemPostActivity activity, int hotPings) {
        activity.hotPings = hotPings;
    }

    public static void setHidePoster(SystemPostActivity activity, boolean hidePoster) {
        activity.hidePoster = hidePoster;
    }

    public static void setHidePosterContent(SystemPostActivity activity, boolean hidePosterContent) {
        activity.hidePosterContent = hidePosterContent;
    }

    public static void setAnonymousFlag(SystemPostActivity activity, int anonymous) {
        activity.anonymousFlag = anonymous;
    }

    public static boolean isPendingViewReply(SystemPostActivity activity) {
        return activity.toComment;
    }

    public static void setPendingViewReply(SystemPostActivity activity, boolean pending) {
        activity.toComment = pending;
    }

    public static void setAllowEditUrl(SystemPostActivity activity, String url) {
        activity.allowEditUrl = url;
    }

    public static void setDirect(SystemPostActivity activity, String direct) {
        activity.direct = direct;
    }

    public static void setShareContent(SystemPostActivity activity, String shareContent) {
        activity.shareContent = shareContent;
    }

    public static void setShareImg(SystemPostActivity activity, String shareImg) {
        activity.shareImg = shareImg;
    }

    /**
     * Stored as text through String.valueOf, so 0 becomes "0" and the field is never null after a
     * load.
     */
    public static void setPackageId(SystemPostActivity activity, int packageId) {
        activity.packageId = String.valueOf(packageId);
    }

    public static void setPackageStatus(SystemPostActivity activity, int packageStatus) {
        activity.packageStatus = packageStatus;
    }

    /** The reply count as text, from the detail params. */
    public static void setLoadedUrl(SystemPostActivity activity, String replies) {
        activity.replyCount = Integer.parseInt(replies);
    }

    public static void setAwaitingCommentMode(SystemPostActivity activity, boolean awaiting) {
        activity.awaitingCommentMode = awaiting;
    }

    /** The follow request shares the in-flight guard with the like request. */
    public static void setFollowRequestRunning(SystemPostActivity activity, boolean running) {
        activity.awaitingCommentMode = running;
    }

    public static void setCommentEnabled(SystemPostActivity activity, boolean enabled) {
        activity.canAddComment = enabled;
    }

    public static void setReplyEnabled(SystemPostActivity activity, boolean enabled) {
        activity.canReply = enabled;
    }

    /** The reply id sent with the detail request ("0": none). */
    public static void setForumId(SystemPostActivity activity, String id) {
        activity.defaultId = id;
    }

    public static void setPageLoading(SystemPostActivity activity, boolean loading) {
        activity.isLoading = loading;
    }

    /** Sent as the last value of the detail request; 1 asks for a refresh of the current view. */
    public static void setRefreshFlag(SystemPostActivity activity, int flag) {
        activity.pendingCount = flag;
    }

    /**
     * Writes scrollPosition, the same field setScrollPosition writes.
     */
    public static void setVisibleHeight(SystemPostActivity activity, int height) {
        activity.scrollPosition = height;
    }

    /**
     * Stores whatever animator is passed; the like animation passes null when it ends.
     */
    public static void clearLikeAnimator(SystemPostActivity activity, Animator animator) {
        activity.likeAnimator = animator;
    }

    /**
     * Only records the read-history entry through saveReadHistory.
     */
    public static void bindParams(SystemPostActivity activity, Params params) {
        activity.saveReadHistory(params);
    }

    public static void handlePageFinished(SystemPostActivity activity) {
        activity.onWebPageFinished();
    }

    public static void initPostData(SystemPostActivity activity) {
        activity.loadPostDetail();
    }

    public static void reloadPostDetail(SystemPostActivity activity) {
        activity.loadPostDetail();
    }

    /**
     * Builds the web view through initWebview, which ends by calling ensureBaseSettings and so
     * starts the first load.
     */
    public static void loadBaseSettings(SystemPostActivity activity) {
        activity.initWebview();
    }

    /**
     * retryLoad and refreshPage both run ensureBaseSettings: settings are fetched if missing, then
     * loadPostDetail runs with the current fields.
     */
    public static void retryLoad(SystemPostActivity activity) {
        activity.ensureBaseSettings();
    }

    public static void refreshPage(SystemPostActivity activity) {
        activity.ensureBaseSettings();
    }

    /**
     * Only hides the soft keyboard; nothing is reloaded here, and the page-jump confirm calls
     * refreshPage afterwards.
     */
    public static void reloadPage(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    /**
     * requestPageData and resetLayout both restore paging and sort to their start values without
     * starting a load.
     */
    public static void requestPageData(SystemPostActivity activity) {
        activity.resetPaging();
    }

    public static void resetLayout(SystemPostActivity activity) {
        activity.resetPaging();
    }

    /**
     * refreshThreadInfo and refreshViews both save the current scroll offset for this thread.
     */
    public static void refreshThreadInfo(SystemPostActivity activity) {
        activity.saveScrollState();
    }

    public static void refreshViews(SystemPostActivity activity) {
        activity.saveScrollState();
    }

    /**
     * Rebuilds the share helper with the flags the latest load produced.
     */
    public static void refreshBottomBar(SystemPostActivity activity) {
        activity.initWebViewFunctions();
    }

    /**
     * refreshPageStats and updateCounts both reposition the count badges through layoutCountViews.
     */
    public static void refreshPageStats(SystemPostActivity activity) {
        activity.layoutCountViews();
    }

    public static void updateCounts(SystemPostActivity activity) {
        activity.layoutCountViews();
    }

    /**
     * Pull-to-refresh is enabled only while the page reports it is at the top.
     */
    public static void updateScrollState(SystemPostActivity activity, boolean atTop) {
        activity.setSwipeEnabled(atTop);
    }

    public static void onProgressUpdate(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static boolean onFileChooser(SystemPostActivity activity, ValueCallback<Uri[]> callback,
            WebChromeClient.FileChooserParams params) {
        return activity.showFileChooser(callback, params);
    }

    public static boolean onFileChooserX5(SystemPostActivity activity, com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static boolean shouldOverrideUrl(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static boolean shouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static boolean shouldOverrideRequestX5(SystemPostActivity activity,
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return activity.handleX5UrlRequest(request);
    }

    public static void openCommentEditor(SystemPostActivity activity) {
        activity.onReplyClick();
    }

    public static void showLoadingMessage(SystemPostActivity activity, String message) {
        activity.showProgressDialog(message);
    }

    public static void updateCollectStatus(SystemPostActivity activity, int tid, int fid) {
        activity.collectPost(tid, fid);
    }

    public static void setPosterBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.handlePosterBitmap(bitmap);
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE; toggleSoftInput(0, 2) uses no
     * show flags and HIDE_NOT_ALWAYS as the hide flag.
     */
    public final void toggleKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    // 设置评论下方按钮的宽度比例
    public final void adjustActionButtonWidths() {
        // Width shared by the three buttons: screen width minus 43 dp, scaled by the factor. e.g.
        // 1080 px at 3x density: (1080 − 129) × 0.41551247 ≈ 395.15 px.
        float availableWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43.0f)) * 0.41551247f;
        // Each button gets a third, truncated to whole pixels; the example gives 131 px.
        int buttonWidth = (int) (availableWidth / 3.0f);

        // The same copy-modify-set pattern is repeated for comment, like and share;
        // setLayoutParams is what makes the new width take effect on the next layout.
        ViewGroup.LayoutParams layoutParams = post_comment.getLayoutParams();
        layoutParams.width = buttonWidth;
        post_comment.setLayoutParams(layoutParams);

        layoutParams = rl_forum_detail_like.getLayoutParams();
        layoutParams.width = buttonWidth;
        rl_forum_detail_like.setLayoutParams(layoutParams);

        layoutParams = post_share.getLayoutParams();
        layoutParams.width = buttonWidth;
        post_share.setLayoutParams(layoutParams);
    }

    public final void ensureBaseSettings() {
        // A load needs the web host, the web key and the cookie allow-list. When any of them is
        // missing they are requested first, and the detail load waits for that answer.
        if (TextUtils.isEmpty(AppConfig.getInstance().getWebHost()) || TextUtils.isEmpty(AppConfig.getInstance().getWebKey()) || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isOk) {
                    if (isOk) {
                        try {
                            // Errors thrown while starting the load are printed, not rethrown, so
                            // the settings callback always finishes.
                            SystemPostActivity.initPostData(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // mLoadingView may be null. The failed state shows code 9999, and its
                        // retry button re-enters ensureBaseSettings, which repeats the settings
                        // request.
                        if (SystemPostActivity.loadingViewForCheck(SystemPostActivity.this) != null) {
                            SystemPostActivity.loadingViewForError(SystemPostActivity.this).showFailed();
                            SystemPostActivity.loadingViewForProgress(SystemPostActivity.this).setFailedCode(9999);
                            SystemPostActivity.loadingViewForRetry(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SystemPostActivity.retryLoad(SystemPostActivity.this);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            // Settings are already present, so the detail loads at once.
            this.loadPostDetail();
        }
    }

    public final void showProgressDialog(String message) {
        Context context = mContext;
        // Both branches show the same dialog; it is kept in progressDialog so the request
        // callbacks can dismiss it later.
        if (DialogUtil.isDialogEnabled()) {
            progressDialog = ProgressDialog.show(context, null, message);
        } else {
            progressDialog = ProgressDialog.show(context, null, message);
        }
    }

    public final int getPermissionFlag() {
        // 2 by default, -1 when WebViewSettings reports caching enabled; initWebview passes it to
        // WebBuilder.setPermissionFlag.
        int permission = 2;
        if (WebViewSettings.INSTANCE.isCacheEnabled()) {
            permission = -1;
        }
        return permission;
    }

    public final String extractHost(String url) {
        String host = "";
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    public final int getSavedScrollPosition() {
        // Vertical offset stored for this thread, or 0 when nothing was stored; threadId must
        // parse as an int.
        ForumViewStateEntity forumViewStateEntity = ForumViewStateHelper.getForumViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            return 0;
        }
        return forumViewStateEntity.getScrollY();
    }

    public final String getHostLabel() {
        // e.g. floorAuthor "abc" gives the thread-starter label followed by "(abc)"; null or empty
        // gives the label alone.
        if (!TextUtils.isEmpty(floorAuthor)) {
            return "楼主(" + floorAuthor + ")";
        }
        return "楼主";
    }

    public final void onReplyClick() {
        // Checks run in order and each failing one stops the reply: double tap, login (opening
        // LoginActivity), loaded state, publish guard, then the face-auth limit.
        if (this.isFastDoubleClick()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // loadState is still 0 until a detail load succeeds, so replying before the page loads
        // only shows a toast.
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        this.isFirstLoad = false;
        if (!ActivityGuard.check(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
        // Thread-level reply: comment id "0", the reply prefix plus the thread-starter label as
        // title, userId text as callback value, no JS options, messageType 1 and no extra map.
        openReplyDialog("0", "回复 ", getHostLabel(), "" + userId, null, 1, null);
    }

    public final void bindClickListeners() {
        this.post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share panel is built from whatever the share fields hold at tap time.
                SystemPostActivity.this.showShareDialog();
            }
        });

        this.post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null, empty or "0" comment id: allow reply and append and ask the page to scroll
                // to its replies. Otherwise open a fresh post screen for this thread with
                // toComment, so it scrolls to replies once its scripts are injected.
                if (TextUtils.isEmpty(SystemPostActivity.getCommentId(SystemPostActivity.this)) || SystemPostActivity.getCommentId(SystemPostActivity.this).equals("0")) {
                    // webContainer is null after onDestroy, so a late tap does nothing.
                    if (SystemPostActivity.this.webContainer != null) {
                        SystemPostActivity.setReplyEnabled(SystemPostActivity.this, true);
                        SystemPostActivity.setCommentEnabled(SystemPostActivity.this, true);
                        SystemPostActivity.getWebView(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                } else if (SystemPostActivity.this.webContainer != null) {
                    Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                    intent.putExtra("tid", "" + SystemPostActivity.getThreadId(SystemPostActivity.this));
                    intent.putExtra("toComment", true);
                    SystemPostActivity.this.startActivity(intent);
                }
            }
        });
    }

    public final void initWebViewFunctions() {
        // Panel entries come from fields the last load filled: report by the app switch, reply
        // when replyCount is 1, author when authorName is set, append when no comments exist, the
        // signed-in uid equals userId, the switch is on, canAddComment holds and authorFlag is 0,
        // delete when canDelete is 0.
        shareHelper = new ShareHelper.Builder(mContext, 0).setShowReport(AppConfig.getInstance().getReportSwitch() != 0).setShowReply(this.replyCount == 1).setShowAuthor(!TextUtils.isEmpty(this.authorName)).setShowAppend(this.commentCount <= 0 && UserManager.getInstance().getUid() == userId && AppConfig.getInstance().getAppendSwitch() == 1 && this.canAddComment && authorFlag == 0).setHasComment(this.commentCount > 0).setShowDelete(this.canDelete == 0).build();
        shareHelper.setWebview(this.getIWebview());
        shareHelper.setListener(new ShareListener() {
            @Override
            public void onPageJump() {
                super.onPageJump();
                // Clears old input and shows the current position, e.g. page 2 of 5, before
                // opening. Soft input mode 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard is
                // requested as the dialog gains focus.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getEditText().setText(null);
                String currentPage = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/" + SystemPostActivity.getTotalPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageInfoView().setText(currentPage);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(4);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onLoadShareWeb() {
                super.onLoadShareWeb();
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                // With the debug switch from initView turned on, a fixed sample address replaces
                // the post's share poster URL.
                if (SystemPostActivity.isDefaultShare(SystemPostActivity.this)) {
                    String shareUrl = "https://share.example/wap/thread/view-thread/tid/211583/share_user_id/1730";
                    SystemPostActivity.this.loadShareWeb(shareUrl);
                } else {
                    SystemPostActivity.this.loadShareWeb(SystemPostActivity.getShareUrl(SystemPostActivity.this));
                }
            }

            @Override
            public void onScrollPositionChanged(int height) {
                super.onScrollPositionChanged(height);
                // Records the height, advances scrollState from 1 to 2, marks the next request as
                // a refresh of the current view and reloads through ensureBaseSettings.
                SystemPostActivity.setScrollPosition(SystemPostActivity.this, height);
                if (SystemPostActivity.getReplyState(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setReplyState(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setRefreshFlag(SystemPostActivity.this, 1);
                SystemPostActivity.retryLoad(SystemPostActivity.this);
            }

            @Override
            public void onReload() {
                super.onReload();
                // Back to page 1 with the default sort, save the current offset, then reload.
                SystemPostActivity.resetLayout(SystemPostActivity.this);
                SystemPostActivity.refreshViews(SystemPostActivity.this);
                SystemPostActivity.retryLoad(SystemPostActivity.this);
            }

            @Override
            public void onReverseOrder() {
                super.onReverseOrder();
                // Flips loadState between 0 and 1, then resets paging, saves the offset and
                // reloads.
                if (SystemPostActivity.getLoadState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setLoadState(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setLoadState(SystemPostActivity.this, 0);
                }

                SystemPostActivity.resetLayout(SystemPostActivity.this);
                SystemPostActivity.refreshViews(SystemPostActivity.this);
                SystemPostActivity.retryLoad(SystemPostActivity.this);
            }

            @Override
            public void onCollectChanged(int status) {
                super.onCollectChanged(status);
                // Stores the status from the panel and redraws the collect icon: theme-tinted when
                // 1, grey when anything else.
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity.this.imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextForCollectSelected(SystemPostActivity.this),
                                    R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.contextForColorMain(SystemPostActivity.this))));
                } else {
                    SystemPostActivity.this.imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextForCollectUnselected(SystemPostActivity.this),
                                    R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.contextForColorUnselected(SystemPostActivity.this), R.color.color_666666)));
                }
            }

            @Override
            public void onHeightChanged(int actionBarHeight) {
                super.onHeightChanged(actionBarHeight);
                // Same reload path as onScrollPositionChanged, but without touching scrollState.
                SystemPostActivity.setVisibleHeight(SystemPostActivity.this, actionBarHeight);
                SystemPostActivity.setRefreshFlag(SystemPostActivity.this, 1);
                SystemPostActivity.retryLoad(SystemPostActivity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                SystemPostActivity.this.finish();
            }
        });
    }

    /**
     * 加载帖子详情
     */
    public final void loadPostDetail() {
        try {
            // First call only: show the full loading view; later reloads keep the current page
            // visible until the new HTML arrives.
            if (autoScroll) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                autoScroll = false;
            }
            // 1 when the app is set to use HTTP DNS, 0 otherwise; sent as a request flag.
            int useQfHttpDns = 0;
            if (AppConfig.getInstance().getUseHttpDns() != 0) {
                useQfHttpDns = 1;
            }

            // The screen width is sent as the first argument under the key screen-width.
            Map<String,String> screenInfo = new HashMap<>();
            screenInfo.put("screen-width", ScreenSize.width);

            // Request values in order: screen map, thread id, page, lastPosition, anonymousFlag,
            // sortMode, DNS flag, reply id to position on, refresh flag. Every reload reads these
            // fields anew, so setters called before ensureBaseSettings shape the next request.
            ApiClient.getInstance().create(ForumApi.class).getPostDetail(screenInfo,threadId, currentPage, lastPosition, anonymousFlag, sortMode, useQfHttpDns, defaultId, pendingCount).enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int errCode) {
                    // Network failure: hide the spinner, show the error code, and let a tap retry
                    // the load directly without the settings check.
                    if(SystemPostActivity.failLoadingView(SystemPostActivity.this) != null){
                        SystemPostActivity.failLoadingViewToHide(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.failLoadingViewToError(SystemPostActivity.this).showFailed(errCode);
                        SystemPostActivity.failRetryView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemPostActivity.reloadPostDetail(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int errCode) {
                    // A response with a non-success code is handled the same way as a network
                    // failure.
                    if(SystemPostActivity.otherLoadingView(SystemPostActivity.this) != null){
                        SystemPostActivity.otherLoadingViewToHide(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.otherLoadingViewToError(SystemPostActivity.this).showFailed(errCode);
                        SystemPostActivity.otherRetryView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemPostActivity.reloadPostDetail(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onSuc(BaseEntity<PostData> bindBean) {
                    if(SystemPostActivity.loadingViewForPage(SystemPostActivity.this) != null){
                        SystemPostActivity.loadingViewForReply(SystemPostActivity.this).dismissLoadingView();
                    }
                    // Empty HTML leaves the page and bar as they were; only the badge relayout at
                    // the end runs.
                    if (!TextUtils.isEmpty(bindBean.getData().getData())) {
                        // onDestroy clears webContainer, so a response arriving after the screen
                        // closed stops here.
                        if (webContainer == null) {
                            return;
                        }
                        // The base URL resolves relative links inside the HTML: the configured
                        // one, or the API base plus "v5_0/" when none is configured.
                        String u = AppConfig.getInstance().getBaseUrl();
                        if (TextUtils.isEmpty(u)) {
                            SystemPostActivity.getWebviewFor(SystemPostActivity.this).loadDataWithBaseURL(ApiConfig.BASE_URL + "v5_0/", "" + bindBean.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebviewFor(SystemPostActivity.this).loadDataWithBaseURL(u, "" + bindBean.getData().getData(), "text/html", "utf-8", null);
                        }

                        Params params = bindBean.getData().getParams();
                        // Deleted thread: hide the share icon, collect and the whole bottom bar,
                        // and skip every other field update.
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            // The top share icon appears only when ifcheck is 1.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);

                            // Copies the response into fields and into the bridge object; later
                            // taps, JS events and share code read these fields rather than the
                            // response.
                            SystemPostActivity.setThreadId(SystemPostActivity.this, "" + params.getTid());
                            SystemPostActivity.setFid(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setLoadState(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setAnonymousFlag(SystemPostActivity.this, params.getIs_anonymous());
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setFid(SystemPostActivity.getFid(SystemPostActivity.this));
                            SystemPostActivity.setAuthorId(SystemPostActivity.this, params.getTouid());
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAuthorId(SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAnonymous(SystemPostActivity.getAnonymousFlag(SystemPostActivity.this));
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setTid(params.getTid());
                            SystemPostActivity.setPostTitle(SystemPostActivity.this, params.getThreadTitle());
                            SystemPostActivity.setIsPing(SystemPostActivity.this, params.getIsping());
                            // Keeps the web view helper's like state in step with isping.
                            SystemPostActivity.getWebViewHelper(SystemPostActivity.this).setIsPing(SystemPostActivity.getTab(SystemPostActivity.this));
                            SystemPostActivity.setCollectStatus(SystemPostActivity.this, params.getIsfavor());
                            SystemPostActivity.setShareLink(SystemPostActivity.this, params.getSharelink());
                            SystemPostActivity.setShareImg(SystemPostActivity.this, params.getShareimg());
                            SystemPostActivity.setShareContent(SystemPostActivity.this, params.getSharecontent());
                            SystemPostActivity.setWxParams(SystemPostActivity.this, params.getWxMiniProgram());
                            SystemPostActivity.setLoadedUrl(SystemPostActivity.this, "" + params.getReplies());
                            SystemPostActivity.setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            SystemPostActivity.setPageCount(SystemPostActivity.this, params.getTotalpages());


                            SystemPostActivity.setCanDelete(SystemPostActivity.this, params.getIs_can_del());
                            SystemPostActivity.setPackageId(SystemPostActivity.this, params.getPackage_id());
                            SystemPostActivity.setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            SystemPostActivity.setDirect(SystemPostActivity.this, params.getDirect());
                            SystemPostActivity.setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                            SystemPostActivity.setAuthor(SystemPostActivity.this, params.getAuthor());
                            SystemPostActivity.setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            SystemPostActivity.setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            SystemPostActivity.setHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            SystemPostActivity.setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // Every successful load writes a read-history entry unless the user
                            // has turned history off.
                            SystemPostActivity.bindParams(SystemPostActivity.this, params);

                            // reply_num = 0 时 进行隐藏
                            if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(String.valueOf(SystemPostActivity.getReplyCount(SystemPostActivity.this)));
                                // The badge's width changes with its text, so its position is
                                // recomputed after the next layout.
                                SystemPostActivity.updateCounts(SystemPostActivity.this);
                            }

                            // 点赞数为 0 时 进行隐藏
                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText("" + params.getPingnum());
                                SystemPostActivity.updateCounts(SystemPostActivity.this);
                            }

                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + SystemPostActivity.getPageCount(SystemPostActivity.this));
                            // isping 1 draws the liked icon tinted with the theme colour, 0 the
                            // plain icon; any other value leaves the icon as it was.
                            if (SystemPostActivity.getTab(SystemPostActivity.this) == 1) {
                                imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextForPage(SystemPostActivity.this), R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.contextForReply(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getTab(SystemPostActivity.this) == 0) {
                                imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            SystemPostActivity.updatePageInfo(SystemPostActivity.this, SystemPostActivity.getPageCount(SystemPostActivity.this), SystemPostActivity.getCurrentPage(SystemPostActivity.this));
                            if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.collectSelectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.mainColorContext(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.collectUnselectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected),
                                        ContextCompat.getColor(SystemPostActivity.colorContext(SystemPostActivity.this), R.color.color_666666)));
                            }

                            // Keeps the author id in shared preferences under author_id.
                            SpUtils.getInstance().putInt("author_id", SystemPostActivity.getAuthorId(SystemPostActivity.this));

                            // The red dot on the share icon shows only for the signed-in author of
                            // a non-anonymous post, with the switch on and the dot not yet
                            // dismissed; tapping icon_share sets the preference that dismisses it.
                            if (UserManager.getInstance().hasLogin() && SystemPostActivity.getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUserId() && AppConfig.getInstance().getShareRedPointSwitch() == 1
                                    && !SpUtils.getInstance().getBoolean("forum_has_show_share_red_point", false) && SystemPostActivity.getAnonymousFlag(SystemPostActivity.this) == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }

                            // Share state 0: no packet icon and no tip; only a non-zero share
                            // count is shown.
                            if (SystemPostActivity.getShareState(SystemPostActivity.this) == 0) {
                                imvRedPacket.setVisibility(View.GONE);
                                // share_help_num is text parsed with Integer.valueOf; e.g. "0"
                                // hides the count and "12" shows 12, and non-numeric text would
                                // throw.
                                if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(params.getShare_help_num());
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            } else if (SystemPostActivity.getShareState(SystemPostActivity.this) == 1) {
                                // Open packet: the tip shows for 5 s, at most once per process,
                                // and only while rewards are not hidden.
                                if (!hasShowShareIcon && AppConfig.getInstance().getHideRewardFlag() == 0) {
                                    share_tip.setVisibility(View.VISIBLE);
                                    share_tip.setText("分享领红包");
                                    SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            share_tip.setVisibility(View.GONE);
                                        }
                                    }, 5000L);
                                    hasShowShareIcon = true;
                                } else {
                                    share_tip.setVisibility(View.GONE);
                                }

                                // A non-zero share count takes the place of the packet icon;
                                // otherwise the full packet icon shows and the count hides.
                                if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    imvRedPacket.setVisibility(View.GONE);
                                    post_share_num.setText(params.getShare_help_num());
                                } else {
                                    imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                    imvRedPacket.setVisibility(View.VISIBLE);
                                    post_share_num.setVisibility(View.GONE);
                                }
                            } else if (SystemPostActivity.getShareState(SystemPostActivity.this) == 2) {
                                share_tip.setVisibility(View.GONE);
                                if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    imvRedPacket.setVisibility(View.GONE);
                                    post_share_num.setText(params.getShare_help_num());
                                } else {
                                    imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                    imvRedPacket.setVisibility(View.VISIBLE);
                                    post_share_num.setVisibility(View.GONE);
                                }
                            }

                            // package_open 1 allows the append entry in the share panel.
                            if (params.package_open == 1) {
                                canAddComment = true;
                            } else {
                                canAddComment = false;
                            }

                            // The share panel is rebuilt now that counts, author and flags are
                            // known.
                            SystemPostActivity.refreshBottomBar(SystemPostActivity.this);
                            // The floating frame, task tip and praise tip are all skipped when
                            // rewards are hidden.
                            if(AppConfig.getInstance().getHideRewardFlag() == 0){
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.bindTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyTip(params.getTask_reply_info());
                                    // The praise tip needs ping_open 1, no visible share tip (so
                                    // the two never overlap) and no earlier showing in this
                                    // process; it hides itself after 5 s.
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000L);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }

                            try {
                                // threadId must be numeric here; a parse error is printed and
                                // tracking is skipped for this load.
                                PreviewTracker.getInstance().startTracking(1, Integer.valueOf(SystemPostActivity.getThreadId(SystemPostActivity.this)), SystemPostActivity.getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }

                            // Replies open: show the comment button and the configured hint, or
                            // the default hint when none is set. Closed: hide it, show the closed
                            // text and disable the write box.
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                if(StringUtil.isEmpty(AppConfig.getInstance().getReplyHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(AppConfig.getInstance().getReplyHint());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(AppConfig.getInstance().getReplyClosedText());
                                llWriteComment.setEnabled(false);
                            }
                        }
                        // Runs for deleted threads too, so the bottom share button follows ifcheck
                        // in both cases.
                        if (params.getIfcheck() == 1){
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtil.e("onResponse", "" + bindBean.getData().getData());
                    // The badges are repositioned after every success, including one with empty
                    // HTML.
                    SystemPostActivity.updateCounts(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            // Errors while building or sending the request are printed, and the screen keeps its
            // current state.
            e.printStackTrace();
        }
    }
    /**
     * 保存当前页面位置信息
     */
    public final void saveScrollState() {
        // The first save for a thread creates its stored state; later saves update only the
        // offset. threadId must parse as an int, and the offset is read from the live page view.
        ForumViewStateEntity forumViewStateEntity = PreviewDao.queryViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            PreviewDao.saveViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            ViewHistoryDao.getInstance().update(forumViewStateEntity);
        }
    }

    public final void collectPost(final int tid, final int fid) {
        ApiClient.getInstance().create(ForumApi.class).collect(tid, fid).enqueue(new ApiCallback<BaseEntity<Void>>() {


            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int e) {
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                // The new state is the opposite of collectStatus at the moment of success,
                // whatever tid and fid were sent; e.g. 0 becomes 1 with the selected icon, a toast
                // and a collect statistic.
                if (getCollectStatus(SystemPostActivity.this) == 0) {
                    setCollectStatus(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectSelectContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getCollectMainColorContext(SystemPostActivity.this))));
                    Toast.makeText(SystemPostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    StatisticsTracker.getInstance().trackCollect(UserManager.getInstance().getUid() + "", tid + "", SystemPostActivity.getThreadTag(SystemPostActivity.this), "4", true);
                } else {
                    setCollectStatus(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectUnselectContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getCollectGrayContext(SystemPostActivity.this), R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    StatisticsTracker.getInstance().trackCollect(UserManager.getInstance().getUid() + "", tid + "", SystemPostActivity.getThreadTag(SystemPostActivity.this), "4", false);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int e) {

            }

            @Override
            public void onAfter() {
                // isFinishing is checked first so no dismiss is attempted on a closing window.
                if (!isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                    getProgressDialog(SystemPostActivity.this).dismiss();
                }
            }
        });
    }

    public final void likePost(final String callback) {
        if (awaitingCommentMode) {
            return;
        }
        // fid 1 sends tag 0, any other fid sends tag 1. Tag 1 also reports the like statistic with
        // value 1 and reads task info from the answer.
        final int tag = (this.fid == 1) ? 0 : 1;
        // The guard is set before sending so repeated taps or JS calls are ignored until the
        // request completes.
        this.awaitingCommentMode = true;
        ApiClient.getInstance().create(ForumApi.class).thumbsUp(tag, userId + "", threadId + "", extraData, 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onAfter() {
                setAwaitingCommentMode(SystemPostActivity.this, false);
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> bb, Throwable ex, int e) {
                // On failure the helper is given the unchanged like state again, so the page's
                // like button reverts.
                SystemPostActivity.getWebViewHelper(SystemPostActivity.this).updateLikeStatus(getTab(SystemPostActivity.this));
                setAwaitingCommentMode(SystemPostActivity.this, false);
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                String uidStr = UserManager.getInstance().getUid() + "";
                String isVip = UserManager.getInstance().getVipStatus() + "";
                String tagStr = UserManager.getInstance().getUserTag() + "";
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                paiPostLikeEvent.setFid(Integer.valueOf(getFidText(SystemPostActivity.this)));
                // getTab still returns the old state here, so 0 means this request liked the post.
                paiPostLikeEvent.setLike(getTab(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                if (getTab(SystemPostActivity.this) == 0) {
                    // The counter text is the source of truth: empty counts as 0, and e.g. "5"
                    // becomes "6".
                    int replyCount = StringUtil.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    replyCount++;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(String.valueOf(replyCount));
                } else {
                    // Unliking: e.g. "1" gives 0, which hides the badge and clears its text; "3"
                    // shows 2.
                    int replyCount = Integer.parseInt(post_zan_num.getText().toString()) - 1;
                    if (replyCount <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(String.valueOf(replyCount));
                    }
                }
                SystemPostActivity.refreshPageStats(SystemPostActivity.this);
                // A like started by the page's JS (isLiked) is answered through the page's own
                // callback with uid, vip status and user tag; a native tap calls
                // client_ping_thread instead.
                if (SystemPostActivity.isPraiseJsEnabled(SystemPostActivity.this)) {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeSelectContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getLikeMainColorContext(SystemPostActivity.this))));
                    JsBridge.callJs(SystemPostActivity.getJsWebView(SystemPostActivity.this), callback + "(" + uidStr + "," + isVip + "," + tagStr + ");");
                } else {
                    SystemPostActivity.getJsWebView(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uidStr + ",\"" + isVip + "\",\"" + tagStr + "\")");
                }
                // The stored state is flipped only now, because every step above reads the old
                // value.
                if (getTab(SystemPostActivity.this) == 0) {
                    setLikeStatus(SystemPostActivity.this, 1);
                } else {
                    setLikeStatus(SystemPostActivity.this, 0);
                }
                SystemPostActivity.getWebViewHelper(SystemPostActivity.this).updateLikeStatus(getTab(SystemPostActivity.this));
                if (tag == 1) {
                    StatisticsTracker.getInstance().trackLike(String.valueOf(UserManager.getInstance().getUid()), getFidText(SystemPostActivity.this), SystemPostActivity.getThreadTag(SystemPostActivity.this), 1, "4");
                } else {
                    StatisticsTracker.getInstance().trackLike(String.valueOf(UserManager.getInstance().getUid()), getFidText(SystemPostActivity.this), SystemPostActivity.getThreadTag(SystemPostActivity.this), 2, "4");
                }
                if (tag == 1) {
                    if (data.getData() != null && data.getData().task_info != null) {
                        postBottomRedPacket.setTaskInfo(data.getData().task_info);
                        postBottomRedPacket.showTask(data.getData().task_info);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int e) {
                // Rejected by the server: restore the helper and the icon from the unchanged
                // isPing.
                SystemPostActivity.getWebViewHelper(SystemPostActivity.this).updateLikeStatus(getTab(SystemPostActivity.this));
                if (getTab(SystemPostActivity.this) == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeSelectContextAlt(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getLikeMainColorContextAlt(SystemPostActivity.this))));
                }
            }
        });
    }

    public final void resetPaging() {
        // Restores the request fields to their start values: lastPosition 0, sortMode 2,
        // anonymousFlag 0 and both page fields 1. It does not start a load.
        this.lastPosition = 0;
        this.sortMode = 2;
        this.anonymousFlag = 0;
        this.currentPage = 1;
        this.initialPage = 1;
    }

    public final void saveReadHistory(Params entity) {
        // An MMKV flag lets the user opt out of read history entirely.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(entity.getTid());
        viewHistoryItemEntity.setContent(entity.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(entity.getReplies());
        // Stored as type 1 with num_like set to -1 and the reply count taken from params.
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);
        ViewHistoryDao.getInstance().insert(viewHistoryItemEntity);
    }

    public final void layoutCountViews() {
        // Each badge waits for its next layout, removes its listener so it runs only once, then
        // sets its left edge to the icon's right minus its width / 2.2 and lifts itself by a
        // quarter of its height. e.g. icon right 100 px, badge 44 × 40 px: x = 80, translationY =
        // −10.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener;
                // removing inside the callback keeps the placement one-shot.
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtil.d("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2f);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });
    }

    /**
     * 显示分页指示器
     */
    public final void showPageIndicator(int totalPages, int currentPage) {
        // e.g. (5, 2) displays "2/5".
        tvPage.setVisibility(View.VISIBLE);
        String indicator = currentPage + "/" + totalPages;
        tvPage.setText(indicator);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * 启用/禁用下拉刷新
     */
    public final void setSwipeEnabled(boolean enabled) {
        // Guarded for null because scroll callbacks can arrive while the view tree is being torn
        // down.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    public final void openReplyDialog(final String comment_id, final String page_title_pre, final String page_title_after, final String callback, final String viewadvId, final int messageType, final Map<String, String> map) {
        // The reply view and its config are created on first use and reused afterwards.
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            this.replyConfig = new ReplyConfig();
        }
        Map<String, Object> maps = new HashMap<>();
        // loadState holds the board's fid once the detail has loaded.
        maps.put("fid", loadState);
        maps.put("tid", threadId);
        // Asks the server whether anonymous replies are allowed here: anonymous 1 with the
        // selection button gives hideUser 2, without the button 1, and otherwise 0.
        ApiClient.getInstance().create(ForumApi.class).checkAnonymous(maps).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                if (data.getData().anonymous == 1) {
                    if (data.getData().select_anonymous_btn == 1) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 2;
                    } else {
                        getReplyConfig(SystemPostActivity.this).hideUser = 1;
                    }
                } else {
                    getReplyConfig(SystemPostActivity.this).hideUser = 0;
                }
                getReplyConfig(SystemPostActivity.this).setCheckAnonymous(data.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int e) {
                // A failed or rejected check falls back to hideUser 0.
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int e) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onAfter() {
                // Title parts from the caller are applied first; a JS-supplied textPlaceholder
                // below may replace them.
                getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                // Placeholder text comes from app config, or from the video_comment_hint string
                // when none is configured.
                if (TextUtils.isEmpty(AppConfig.getInstance().getReplyPlaceholder())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getResourceContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppConfig.getInstance().getReplyPlaceholder();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;
                getReplyConfig(SystemPostActivity.this).content = 1;
                getReplyConfig(SystemPostActivity.this).style = 0;
                // Only JsReplyEvent passes text here, as JSON; the other callers pass null. Null
                // keeps emoji, @ and attachments on (attach 3); otherwise the emoji, at and
                // section keys switch them, with section giving attach 1.
                if (TextUtils.isEmpty(viewadvId)) {
                    getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    getReplyConfig(SystemPostActivity.this).at = 1;
                    getReplyConfig(SystemPostActivity.this).attach = 3;
                } else {
                    JSONObject jsonObject = JSON.parseObject(viewadvId);
                    if (jsonObject.getBoolean("emoji")) {
                        getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).emoticon = 0;
                    }
                    if (jsonObject.getBoolean("at")) {
                        getReplyConfig(SystemPostActivity.this).at = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).at = 0;
                    }
                    if (jsonObject.getBoolean("section")) {
                        getReplyConfig(SystemPostActivity.this).attach = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).attach = 0;
                    }
                    String textPlaceholder = jsonObject.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        // The placeholder becomes the title suffix with the reply word removed,
                        // after a fixed "reply to" prefix.
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }

                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                // Attachment options as JSON: up to 9 pictures, max size 1280, compression 80,
                // camera shown.
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;

                // The check's answer may come after the activity is gone; showing a fragment on a
                // destroyed manager would throw.
                if (getSupportFragmentManager().isDestroyed()) {
                    return;
                }
                // Passes the page view, message type, fid, the thread id parsed to int, target
                // comment id, anonymous flag as text, callback value, thread tag and the extra
                // map.
                getJsReplyView(SystemPostActivity.this).show(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this), getJsWebView(SystemPostActivity.this), true, messageType, getFid(SystemPostActivity.this), Integer.parseInt(getFidText(SystemPostActivity.this)), comment_id, getAnonymousFlag(SystemPostActivity.this) + "", callback, getThreadTag(SystemPostActivity.this), map);
            }
        });
    }

    public final void handlePosterBitmap(Bitmap bitmap) {
    }

    public final void generatePoster(final WebView webView) {
        // Built once; later calls restart the same builder, so the webView passed on later calls
        // is not used.
        if (pageState == null) {
            pageState = new PosterBuilder.Builder(this)
                    .setWebView(webView)
                    .setAutoScroll(true)
                    .setScrollInterval(10)
                    .setCallback(new PosterCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuc(Bitmap bitmap, boolean singleShot) {
                            pbPoster.setVisibility(View.GONE);
                            setPosterBitmap(SystemPostActivity.this, bitmap);
                            LogUtil.e("cost_time_pic_merg", "" + System.currentTimeMillis());
                            // Capturing scrolls the page, so it is put back at the top afterwards.
                            webView.scrollTo(0, 0);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            pbPoster.setVisibility(View.GONE);
                            new StringBuilder().append("onFail = ").append(message);
                        }
                    })
                    .build();
        }
        pageState.start();
    }

    public final void initShare() {
        // A new listener is created on each call, but it is only started while isShareInited is
        // false.
        screenShotListener = ScreenShotListener.newInstance(mContext);
        if (!isShareInited) {
            if (screenShotListener != null) {
                screenShotListener.setListener(new ScreenShotListener.OnScreenShotListener() {
                    @Override
                    public void onShot(String imagePath) {

                        // fid is still 0 until the detail loads, so a screenshot before that only
                        // shows a toast.
                        if (SystemPostActivity.getFid(SystemPostActivity.this) == 0) {
                            Toast.makeText(SystemPostActivity.getShareContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Share data is read from the current fields at the moment of the
                        // screenshot.
                        final ShareEntity shareEntity = new ShareEntity("" + SystemPostActivity.getPostId(SystemPostActivity.this),
                                "" + SystemPostActivity.getShareImage(SystemPostActivity.this),
                                "" + SystemPostActivity.getShareLink(SystemPostActivity.this),
                                "" + SystemPostActivity.getShareDesc(SystemPostActivity.this),
                                "" + SystemPostActivity.getAuthorId(SystemPostActivity.this), 0,
                                SystemPostActivity.getAwardState(SystemPostActivity.this),
                                SystemPostActivity.getReplyCount(SystemPostActivity.this),
                                SystemPostActivity.getCurrentPage(SystemPostActivity.this),
                                "" + SystemPostActivity.getExtraData(SystemPostActivity.this),
                                UrlHelper.getUrl(UrlHelper.THREAD_SHARE_URL) + SystemPostActivity.getPostId(SystemPostActivity.this),
                                SystemPostActivity.getKeyword(SystemPostActivity.this),
                                SystemPostActivity.getWxParams(SystemPostActivity.this));
                        CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();


                        // Shown over the top activity, since the screenshot may be taken while
                        // another screen is in front.
                        cropScreenShareDialog.show((BaseActivity) ActivityJumper.getTopActivity(), imagePath, shareEntity);

                    }

                });
                screenShotListener.startListen();
                isShareInited = true;
            }
        }

    }

    public final void reportContentDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(threadId);


        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(userManager.getUid());
            // Signed-in users are reported with level "0"; signed-out visits omit user fields.
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }

        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(fid));
        // e.g. a 95,000 ms visit reports 95000 as watch length and 95 as hold duration.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        UmengUtil.onContentDetail(mContext, umengContentDetailEntity);
    }

    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest wevbview) {
        LogUtil.e("aaaa", "" + wevbview.getUrl().toString());
        String url = "" + wevbview.getUrl().toString();
        // tel: links open the dialer with the number instead of loading.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        // Links in the app's own scheme (the app_name_pinyin string) go to the app's navigator
        // instead of the page.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ActivityNavigator.openLink(mContext, url, false);
            return true;
        }

        // Other non-http schemes open in an outside app when one can handle them; otherwise they
        // fall through to the final return.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below Android 8.0 (API 26) http(s) links re-run the settings check and detail load,
            // and returning true keeps the page from navigating; from 8.0 on, false lets the page
            // follow the link.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ensureBaseSettings();
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public final IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    public final WebViewHelper getWebviewStrategy() {
        // Rebuilt when the helper is null or has lost its view; the engine (X5 or system) is
        // chosen from app config at that moment.
        if (webViewHelper == null || webViewHelper.getWebview() == null) {
            IWebview webview;
            if (AppConfig.getInstance().isX5Enabled()) {
                webview = new CustomWebviewX5(this);
            } else {
                webview = new CustomWebview(this);
            }
            webViewHelper = new WebViewHelper(webview);
        }
        return webViewHelper;
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a focused view its window token is used; with none, the page-jump dialog's input is
        // used, so that dialog must exist.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(pageJumpDialog.getEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //记录开始时间
        startTime = System.currentTimeMillis();
        // ButterKnife.bind must follow setContentView, since the bound views come from that
        // layout.
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();

        commentDialog = new DownloadDialog(mContext);

        // Deep link: ids come from the tid and replyid query parameters. Otherwise they come from
        // extras tid, reply_id, target_page, point, toComment and isGoToMain.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // Opened as the first screen of its task, or with the main screen already
                    // closed: back then goes to the main screen instead of leaving the app.
                    if (isTaskRoot()) {
                        fromMainTab = true;
                    }
                    else if(ActivityJumper.isMainActivityClosed()){
                        fromMainTab = true;
                    } else {
                        fromMainTab = false;
                    }
                    threadId = uri.getQueryParameter("tid") + "";
                    defaultId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failing link leaves an empty id, so the rest of the setup is skipped.
                    threadId = "";
                }
            }
        } else {
            try {
                threadId = getIntent().getExtras().getString("tid", "") + "";
                defaultId = getIntent().getExtras().getString("reply_id", "0") + "";
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                pointsReward = getIntent().getExtras().getInt("point", 0);
                toComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.e("reply_id",""+defaultId);
                LogUtil.e("reply_id","reply_id==>"+defaultId);
                fromMainTab = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // webContainer is set even without an id, since onDestroy and the load callbacks test it.
        webContainer = (FrameLayout) findViewById(R.id.web_layout);
        // Without an id nothing else is built: no views, no bus registration, no load.
        if (!StringUtil.isEmpty(threadId)) {
            eventTag = System.currentTimeMillis() + threadId;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The web view is built once base settings have been fetched, whether that fetch
            // succeeded or not; initWebview then re-checks them before loading.
            AppConfig.getInstance().getBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSucceed) {
                    SystemPostActivity.loadBaseSettings(SystemPostActivity.this);
                }
            });

        }
        // parseInt throws NumberFormatException for null or non-numeric ids; it is caught so a bad
        // id does not stop init.
        try {
            ReadRecorder.record(Integer.parseInt(threadId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    public final void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    public final void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the write box goes through onReplyClick and all of its checks.
                SystemPostActivity.openCommentEditor(SystemPostActivity.this);
            }
        });


        webViewHelper2 = new LikeHelper();
        webViewHelper2.bind(rl_forum_detail_like, new LikeHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                // A native tap is not a JS-started like, so any flag left by LikePostEvent is
                // cleared first.
                SystemPostActivity.setLiked(SystemPostActivity.this, false);
                UserManager userManager = UserManager.getInstance();
                if (userManager.isLogin()) {
                    // fid 0 means the detail has not loaded yet.
                    if (SystemPostActivity.getFid(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getToastContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // requestLike gets 2 when isPing is 0 and 3 otherwise.
                    if (SystemPostActivity.getTab(SystemPostActivity.this) == 0) {
                        SystemPostActivity.getWebViewHelper(SystemPostActivity.this).requestLike(2);
                    } else {
                        SystemPostActivity.getWebViewHelper(SystemPostActivity.this).requestLike(3);
                    }

                    final AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getAnimatorContext(SystemPostActivity.this), R.animator.btn_like_click);
                    set.setTarget(imageView);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {

                                // The icon is chosen from isPing when the animation ends, not when
                                // it starts.
                                if (SystemPostActivity.getTab(SystemPostActivity.this) == 0) {
                                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getDrawableContext(SystemPostActivity.this),
                                            R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                SystemPostActivity.clearLikeAnimator(SystemPostActivity.this, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    if (isFastDoubleClick())
                        return;
                    Intent intent = new Intent(SystemPostActivity.getLoginContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        pageJumpDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPage = SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getEditText().getText().toString();

                if (StringUtil.isEmpty(inputPage.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Non-numeric text leaves toPage at 0 and so fails the range check; e.g. with 5
                // pages, "7" and "x" show the error toast while "3" loads page 3.
                int toPage = 0;
                try {
                    toPage = Integer.valueOf(inputPage);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (toPage >= 1 && toPage <= SystemPostActivity.getTotalPages(SystemPostActivity.this)) {
                    SystemPostActivity.setCurrentPage2(SystemPostActivity.this, toPage);
                    // reloadPage hides the keyboard before the dialog closes; refreshPage then
                    // loads the chosen page.
                    SystemPostActivity.reloadPage(SystemPostActivity.this);
                    SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).dismiss();
                    SystemPostActivity.refreshPage(SystemPostActivity.this);
                } else {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                }
            }
        });

        pageJumpDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPostActivity.reloadPage(SystemPostActivity.this);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).dismiss();
            }
        });

    }


    public final void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Same view as imvLike; the like-state icon is drawn through this reference.
        imageView = findViewById(R.id.imv_like);

        pagePopup = new ReplyOptionsDialog(mContext);

        pageJumpDialog = new PageJumpDialog(mContext);

        if (DarkModeUtil.isDarkMode()) {
            // In dark mode the comment icon is tinted white.
            imvComment.setImageTintList(ColorStateList.valueOf(0xFFFFFFFF));
        }

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Pull to refresh: show the bottom bar, reset to page 1 with default sort, save the
        // offset, then reload.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.requestPageData(SystemPostActivity.this);
                SystemPostActivity.refreshThreadInfo(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }
        });


        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with the page total and the current page, anchored to the
                // toolbar.
                SystemPostActivity.getPagePopup(SystemPostActivity.this).show(SystemPostActivity.getTotalPages(SystemPostActivity.this),
                        SystemPostActivity.getCurrentPage2(SystemPostActivity.this), toolbar);
            }
        });

        pagePopup.setOnPageListener(new ReplyOptionsDialog.OnPageListener() {
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(SystemPostActivity.getPagePopup(SystemPostActivity.this).getShowAnimation(SystemPostActivity.getShowContext(SystemPostActivity.this)));

                Drawable pictureDrawable = ContextCompat.getDrawable(SystemPostActivity.getDropUpContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables needs explicit bounds, unlike its WithIntrinsicBounds
                // variant.
                pictureDrawable.setBounds(0, 0, pictureDrawable.getMinimumWidth(), pictureDrawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, pictureDrawable, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(SystemPostActivity.getPagePopup(SystemPostActivity.this).getDismissAnimation(SystemPostActivity.getDismissContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);

                Drawable pictureDrawable = ContextCompat.getDrawable(SystemPostActivity.getDropDownContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                pictureDrawable.setBounds(0, 0, pictureDrawable.getMinimumWidth(), pictureDrawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, pictureDrawable, null);
            }

            @Override
            public void onPageSelected(int currentPage) {
                SystemPostActivity.setCurrentPage2(SystemPostActivity.this, currentPage);
                // The reply anchor is reset to "0" so the chosen page is not positioned on an
                // earlier reply.
                SystemPostActivity.setForumId(SystemPostActivity.this, "0");
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity.showLoadingMessage(SystemPostActivity.this, "正在取消收藏...");
                    // threadId is parsed to int; 0 is passed when uncollecting and 1 when
                    // collecting, though collectPost decides from collectStatus.
                    SystemPostActivity.updateCollectStatus(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getThreadId(SystemPostActivity.this)), 0);
                } else {
                    SystemPostActivity.showLoadingMessage(SystemPostActivity.this, "正在收藏...");
                    SystemPostActivity.updateCollectStatus(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getThreadId(SystemPostActivity.this)), 1);
                }
            }
        });

        //分享控件初始化
        MyApplication.getBus().register(this);
        // The bus registration just above makes every onEvent handler live from here until
        // onDestroy. The share icon opens the panel and permanently dismisses the red dot.
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                PrefsUtil.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
        // initListener uses pageJumpDialog, so it must run after the dialog is created above.
        bindClickListeners();
        initListener();
        // a second tap on the toolbar within 200 ms scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SystemPostActivity.isToolbarTapIgnored(SystemPostActivity.this)) {
                    if (SystemPostActivity.getLastClickTime(SystemPostActivity.this) > 0) {
                        SystemPostActivity.setLastClickTime(SystemPostActivity.this, System.currentTimeMillis());
                        if ((SystemPostActivity.getCurrentTime(SystemPostActivity.this) - SystemPostActivity.getLastClickTime(SystemPostActivity.this)) < 200) {
                            SystemPostActivity.getWebview(SystemPostActivity.this).scrollTo(0, 0);
                            SystemPostActivity.setStartTime(SystemPostActivity.this, 0);
                            SystemPostActivity.setDoubleTapped(SystemPostActivity.this, true);
                            return;
                        }
                    }
                    SystemPostActivity.setStartTime(SystemPostActivity.this, System.currentTimeMillis());
                    SystemPostActivity.setDoubleTapped(SystemPostActivity.this, false);
                }
            }
        });

        // Debug toggle between the post's own poster address and a fixed one; the returned text
        // reports the new mode.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity.setFixedAddress(SystemPostActivity.this, !SystemPostActivity.isFixedAddress(SystemPostActivity.this));
                return SystemPostActivity.isFixedAddress(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });
        adjustActionButtonWidths();
    }


    public final void initWebview() {
        // -1, -1 is MATCH_PARENT for both width and height.
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);


        getIWebview().setAcceptThirdPartyCookies(true);
        // Cookies are synced for the site domain with a leading dot, so subdomains share them.
        SystemCookieUtil.syncBBSCookie(this, "." + ResUtil.getString(R.string.site_domain));
        String normalUserAgent = getIWebview().getUserAgentString();
        // The app suffix is appended to the engine's default user agent.
        normalUserAgent = normalUserAgent + "; " + UaSuffix.SUFFIX;
        // The bridge object is created before the builder so it can be exposed as QFNewPost.
        jsInterface = new WapAppInterface(this, getIWebview(), eventTag);
        if (WebViewChecker.isX5(getIWebview())) {
            WebViewSetup.setupX5WebView(getIWebview().getX5WebView());
            // 设置视频全屏相关参数
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", VIDEO_SCREEN_MODE);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // Two WebAppInterface instances are exposed as QFNew and QFH5, plus jsInterface as
            // QFNewPost; page scripts call the app through these names.
            getIWebview()
                    .setWebviewBuilderWithBuild(
                            new WebBuilder()
                                    .setDeviceKey(DeviceInfo.getDeviceKey())
                                    .setUserAgent(normalUserAgent)
                                    .setSource(SystemInfo.getSource())
                                    .setEventTag(eventTag)
                                    .setPermissionFlag(getPermissionFlag())
                                    .setRefreshOnResume(true)
                                    .setRelayoutBottom(true)
                                    .setSyncCookie(WebViewInitializer.shouldSyncCookie())
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                                    .addJavascriptInterface(jsInterface, "QFNewPost")
                                    .setScrollListener(new ScrollListener() {
                                        @Override
                                        public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
                                            // Pull-to-refresh is allowed only while the page is
                                            // within 1 px of the top.
                                            if (newY <= 1) {
                                                updateScrollState(SystemPostActivity.this, true);
                                            } else {
                                                updateScrollState(SystemPostActivity.this, false);
                                            }
                                            ScrollNotifier.getInstance().onScrolled();
                                        }
                                    })
                                    .setX5FileChooser(new X5FileChooserCallback() {
                                        @Override
                                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                                            return onFileChooserX5(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                        }
                                    })
                                    .setX5UrlCallback(new X5UrlCallback() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                                            return shouldOverrideUrl(SystemPostActivity.this, s);
                                        }

                                        @Override
                                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                                            return shouldOverrideRequestX5(SystemPostActivity.this, webResourceRequest);
                                        }
                                    })
                                    .setX5ChromeClient(new X5ChromeClient() {
                                        @Override
                                        public void onPageStarted(String url, Bitmap bitmap) {
                                            super.onPageStarted(url, bitmap);
                                            // Page start disables the share icon;
                                            // onWebPageFinished enables it again.
                                            try {
                                                setPageLoading(SystemPostActivity.this, false);
                                                if (null != icon_share) {
                                                    icon_share.setEnabled(false);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onHideCustomView() {
                                            LogUtil.e("Debug", "onHideCustomView");
                                            if (getCustomViewCallback(SystemPostActivity.this) != null) {
                                                getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                                setX5CustomView(SystemPostActivity.this, null);
                                            }
                                            // Leaving full screen shows the normal layout again
                                            // and empties the video container.
                                            fl_all.setVisibility(View.VISIBLE);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onProgressChanged(int progressValue) {
                                            super.onProgressChanged(progressValue);
                                            onProgressUpdate(SystemPostActivity.this, progressValue);

                                        }

                                        @Override
                                        public void onPageFinished(String url) {
                                            super.onPageFinished(url);
                                            // Both engines funnel page finish into
                                            // onWebPageFinished.
                                            handlePageFinished(SystemPostActivity.this);
                                        }

                                        @Override
                                        public void onReceivedTitle(String title) {
                                            super.onReceivedTitle(title);
                                        }

                                        @Override
                                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError error) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getSslContextX5(SystemPostActivity.this));
                                            builder.setMessage("SSL证书验证失败");
                                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    sslErrorHandler.cancel();
                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    sslErrorHandler.cancel();
                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        }

                                        @Override
                                        public void onPermissionRequest(PermissionRequest request) {
                                            WebViewUtils.handlePermissionRequest(getPermissionContextX5(SystemPostActivity.this), new X5PermissionRequest(request));
                                        }

                                        @Override
                                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                                            LogUtil.e("Debug", "onShowCustomViewX5");
                                            setX5CustomView(SystemPostActivity.this, customViewCallback);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.addView(view);
                                            frame_full_video.setVisibility(View.VISIBLE);
                                            fl_all.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onJsAlert(String url, String message, JsResult result) {
                                            // Not cancellable, so the alert can only be closed
                                            // through its button, which confirms the result and
                                            // lets the page's script continue.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getJsAlertContextX5(SystemPostActivity.this)).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    result.confirm();
                                                }
                                            });
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.show();
                                        }
                                    })
                                    .setX5ResourceCallback(new X5ResourceCallback() {
                                        @Override
                                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                                    String share_url = "" + webResourceRequest.getUrl().toString();
                                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, share_url);
                                                }
                                            });
                                            return ResourceInterceptor.INSTANCE.interceptX5(webResourceRequest);
                                        }

                                        @Override
                                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String url) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                            return null;
                                        }
                                    })
                    );
            // Downloads are handed to whatever app opens the URL; nothing happens when no app can.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log("download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" + s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse("" + s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // System engine: same builder settings and bridge names as the X5 branch, with
            // system-engine callbacks.
            WebViewSetup.setupWebView(getIWebview().getWebView());
            getIWebview()
                    .setWebviewBuilderWithBuild(
                            new WebBuilder()
                                    .setDeviceKey(DeviceInfo.getDeviceKey())
                                    .setUserAgent(normalUserAgent)
                                    .setSource(SystemInfo.getSource())
                                    .setEventTag(eventTag)
                                    .setPermissionFlag(getPermissionFlag())
                                    .setRefreshOnResume(true)
                                    .setRelayoutBottom(true)
                                    .setSyncCookie(WebViewInitializer.shouldSyncCookie())
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                                    .addJavascriptInterface(jsInterface, "QFNewPost")
                                    .setScrollListener(new ScrollListener() {
                                        @Override
                                        public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
                                            if (newY <= 1) {
                                                updateScrollState(SystemPostActivity.this, true);
                                            } else {
                                                updateScrollState(SystemPostActivity.this, false);
                                            }
                                            ScrollNotifier.getInstance().onScrolled();
                                        }
                                    })
                                    .setFileChooser(new WebFileChooserCallback() {
                                        @Override
                                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                                            return onFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                        }
                                    })
                                    .setUrlCallback(new WebUrlCallback() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                                            return shouldOverrideUrl(SystemPostActivity.this, s);
                                        }

                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                                            return shouldOverrideRequest(SystemPostActivity.this, webResourceRequest);
                                        }
                                    })
                                    .setChromeClient(new WebChromeListener() {
                                        @Override
                                        public void onPageStarted(String url, Bitmap bitmap) {
                                            super.onPageStarted(url, bitmap);
                                            try {
                                                setPageLoading(SystemPostActivity.this, false);
                                                if (null != icon_share) {
                                                    icon_share.setEnabled(false);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onHideCustomView() {
                                            super.onHideCustomView();
                                            LogUtil.e("Debug", "onHideCustomView");
                                            if (getCustomView(SystemPostActivity.this) != null) {
                                                getCustomView(SystemPostActivity.this).onCustomViewHidden();
                                                setCustomView(SystemPostActivity.this, null);
                                            }
                                            // Leaving full screen also forces portrait, undoing
                                            // the landscape switch made by FullVideoSizeEvent.
                                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                            fl_all.setVisibility(View.VISIBLE);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.setVisibility(View.GONE);

                                        }

                                        @Override
                                        public void onProgressChanged(int progress) {
                                            super.onProgressChanged(progress);
                                            onProgressUpdate(SystemPostActivity.this, progress);
                                        }

                                        @Override
                                        public void onPageFinished(String url) {
                                            super.onPageFinished(url);
                                            handlePageFinished(SystemPostActivity.this);
                                        }


                                        @Override
                                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getSslContext(SystemPostActivity.this));
                                            builder.setMessage("SSL证书验证失败");
                                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    handler.cancel();
                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    handler.cancel();
                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();


                                        }

                                        @Override
                                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                                            WebViewUtils.handlePermissionRequest(getPermissionContext(SystemPostActivity.this), new WebPermissionRequest(request));
                                        }

                                        @Override
                                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                                            super.onShowCustomView(view, callback);
                                            LogUtil.e("Debug", "onShowCustomView");
                                            setCustomView(SystemPostActivity.this, callback);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.addView(view);
                                            frame_full_video.setVisibility(View.VISIBLE);
                                            fl_all.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getJsAlertContext(SystemPostActivity.this)).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    result.confirm();
                                                }
                                            });
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.show();
                                        }


                                    })
                                    .setResourceListener(new WebResourceListener() {
                                        @Override
                                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String share_url = "" + webResourceRequest.getUrl().toString();
                                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, share_url);
                                                }
                                            });
                                            return ResourceInterceptor.INSTANCE.intercept(webResourceRequest);
                                        }

                                        @Override
                                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                            return null;
                                        }
                                    })
                    );

            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log("download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" + s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse("" + s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {  //处理长按
            @Override
            public boolean onLongClick(View view) {
                // Only image hits (type 5 image, type 8 image inside a link, the HitTestResult
                // values) open the image dialog; returning false leaves default long-press
                // handling in place.
                if (WebViewChecker.isX5(getWebView(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = getWebView(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {
                        getDownloadDialog(SystemPostActivity.this).setPostInfo("" + getAuthorName(SystemPostActivity.this), getPostId(SystemPostActivity.this) + "", 0);
                        getDownloadDialog(SystemPostActivity.this).showForUrl(hitTestResult.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult = getWebView(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getDownloadDialog(SystemPostActivity.this).setPostInfo("" + getAuthorName(SystemPostActivity.this), getPostId(SystemPostActivity.this) + "", 0);
                        getDownloadDialog(SystemPostActivity.this).showForUrl(hitTestResult.getExtra());
                    }
                }

                return false;
            }
        });
        // The drawing cache lets share code take a screenshot of the page through getDrawingCache.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // Starts the first detail load now that the view and bridges exist.
        ensureBaseSettings();

    }

    public boolean isFastDoubleClick() {
        // Every call updates the stamp, accepted or not, so taps 0.8 s apart keep being rejected;
        // the first call passes because the stamp starts at 0.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime3;
        lastClickTime3 = time;
        if (timeD <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    public void loadShareWeb(String share_url) {
        // The poster view shows the given share URL with the current shareEntity.
        NewSharePosterView newNewSharePosterView = new NewSharePosterView();
        newNewSharePosterView.bindShareData(share_url, shareEntity, 1 == postPageMode);
        newNewSharePosterView.show(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void stopScreenShotListen() {
        // Stops only a running listener, so initShare can later start a new one.
        if (isShareInited && screenShotListener != null) {
            screenShotListener.stopListen();
            isShareInited = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows init's own load; later resumes refresh the red-packet task
        // info.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        if (hasUnread) {
            ReadTaskManager.getInstance().refresh();
            ReadTaskManager.getInstance().setActive(true);
            hasUnread = false;
        }
    }

    @Override
    public void setAppTheme() {
        // Translucent pixel format, no title bar and hardware acceleration for the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }


    @Override
    public void onDestroy() {
        try {
            // Visit length in whole seconds; e.g. 61,500 ms gives 61.
            int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            StatisticsTracker.getInstance().reportPageView("" + String.valueOf(UserManager.getInstance().getUid()), threadId, extraData, "", "1", "" + ActivityNavigator.getChannelName(), duration, "4", "" + System.currentTimeMillis() / 1000,"","");
            // Saved before the web view is released, because the offset is read from the live
            // view.
            saveScrollState();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) (this.getWindow().getDecorView())).removeAllViews();
            // The page view is torn down only if the layout still exists; afterwards webContainer
            // is null, which other handlers test.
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
            // Drops pending tip-hiding runnables so none run after destruction.
            handler.removeCallbacksAndMessages(null);
            reportContentDetail();
            ReadTaskManager.getInstance().stop();
            ReadTaskManager.getInstance().reset();
            PreviewTracker.getInstance().stopTracking();
        } catch (Exception e) {
            // Everything above shares one try so a failure cannot skip super.onDestroy, which
            // Android requires.
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void showShareDialog() {
        // loadState is 0 until the detail loads, so sharing before that shows a toast.
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The panel may not exist yet if no load has finished.
            if (shareHelper == null) {
                initWebViewFunctions();
            }
            // Built from the current share fields: thread id, title (extraData), link, description
            // (postId), image, then counts, share type, app link, share URL, passphrase and
            // mini-program params.
            shareEntity = new ShareEntity("" + threadId, "" + extraData, "" + shareLink,
                    "" + postId, "" + shareImage, 0, commentCount, awardState, anonymousFlag2, "" + content, UrlConfig.getUrl(UrlConfig.THREAD_SHARE) + threadId, authorAvatar, wxParams);
            LocalShareEntity localShareEntity ;
            localShareEntity = new LocalShareEntity("" + threadId, "" + shareLink, 0, loadState, commentCount,
                    awardState, "" + authorName, replyCount, userId, lastPosition == 1, anonymousFlag == 0, null);
            localShareEntity.settTitle(extraData);
            // Uses the page screenshot from the drawing cache enabled in initWebview.
            shareHelper.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(LoginEvent event) {
        LogUtil.e("onEvent", "收到LoginEvent");
        // After login, reload from page 1 so the page reflects the signed-in user.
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
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            // Reports failure only: when the user is still signed out, the named callback gets 0
            // and an error object.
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
        // Success returns uid, name, avatar, device id and phone with status 1, then reloads the
        // post.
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
        // The finish button acts like back, including leaving full-screen video first.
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
        // Back first leaves full-screen video; only the next back closes the screen.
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
        // Landscape hides the status bar for video; portrait brings it back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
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
            // With RESULT_OK, the gift dialog opens with userId as both recipient and target.
            case 564:
                if (resultCode == Activity.RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity entity = new GiftSourceEntity();
                    entity.setType(1);
                    entity.setToUid(userId);
                    entity.setTargetId(userId);
                    giftDialog.show(getSupportFragmentManager(), entity);
                }
                break;
            case 621:
                // Location result: the placeholder label coming back means nothing was picked
                // (status 2); otherwise address and coordinates return with status 1, the
                // longitude under the key lontitude.
                if (intent != null) {
                    String address = intent.getExtras().getString("poi_name");
                    String latitude = intent.getExtras().getString("latitude", "");
                    String lontitude = intent.getExtras().getString("lontitude", "");
                    String callbackName = intent.getExtras().getString("jsCallbackName", "");
                    if (!TextUtils.isEmpty(callbackName)) {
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
        // The debug console script is injected only when the debug config enables it.
        if (DebugConfig.isVConsoleEnabled()) {
            JsBridge.evaluateJs(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // A page-view event with duration 0 on every finish; onDestroy sends another with the real
        // duration.
        StatisticsTracker.getInstance().reportPageView("" + String.valueOf(UserManager.getInstance().getUid()), "" + threadId, "" + extraData, "", "0", "" + ActivityNavigator.getChannelName(), 0, "4", "", "", "");
        try {
            if (WebviewKind.isX5(getIWebview())) {
                // evaluateJavascript returns a JSON value, so "true" means the QF bridge is
                // already in the page and injection is skipped.
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            LogUtil.log("未注入过js，开始注入，注入完成调用QFH5ready");
                            // The scripts go in one after another through nested callbacks: video,
                            // wap, android, then QFH5ready if defined, and only then a pending
                            // client_view_reply. X5 takes the callback as the fourth argument.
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
                            // Same chain for the system engine, which takes the callback as the
                            // third argument.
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
            // Runs as soon as the typeof check has been started, without waiting for injection to
            // finish.
            swipeRefreshLayout.setRefreshing(false);
            canAddComment = true;
            icon_share.setEnabled(true);
            if (enableShare) {
                enableShare = false;
            }
            // Read-task tracking starts for this thread once the page is shown.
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
            // While hasReplyPost is set, progress is ignored entirely.
            if (!hasReplyPost) {
                if (progressbar != null)
                    progressbar.setProgress(newProgress);
                // At 100 the bar hides, the bottom bar appears and any refresh spinner stops.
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
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFileChooserCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        // Returning true tells the engine the callback will be answered through the photo dialog.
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
        // X5 counterpart of the request form, with the same rules and API level 26 written as a
        // number; the app scheme goes through openUrl here.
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
        return Build.VERSION.SDK_INT < 26;
    }

    /**
     * 提供 帖子分页工具
     */
    public final int getPageCount(int posts) {
        // Ten posts per page, rounded up, with at least one page: e.g. 0 → 1, 20 → 2, 25 → 3, 31 →
        // 4.
        if (posts == 0) {
            return 1;
        }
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
            // http(s) links open in a separate SystemWebviewActivity, started with NEW_TASK
            // because mContext may not be an activity context.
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
            // Unresolvable schemes are still claimed (true), so the page never navigates to them.
            return true;
        }
    }

    //点击事件
    public void onEvent(ReplyToPostEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        //如果是登陆用户 用户可以直接回复回帖
        if (UserManager.getInstance().isLogin()) {
            // canReply false makes the success callback send "0" rather than a comment pid.
            canReply = false;

            if (loadState == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            // 判断能否发表
            if (!ActivityGuard.canPublish(mContext, 3)) {
                return;
            }
            // 人脸认证限制
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            // Same thread-level reply as onReplyClick.
            openReplyDialog("0", "回复 ", getHostLabel(), "" + userId, null, 1, null);
        } else {//如果是没有登陆，那么触发登陆事件
            startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
        }
    }

    // 万能Html地址事件
    public void onEvent(QfH5_AddressEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject dataObject = new JSONObject();
        // Echoes the event's id back to the page with status 1.
        dataObject.put("id", event.getId());
        JsBridge.callback(getIWebview(), 1, dataObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        event.getTag().equals(eventTag);
    }

    //点赞事件
    public void onEvent(LikePostEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // isLiked marks the like as started by the page, so likePost answers through the page's
        // callback.
        isLiked = true;
        String jsCallbackName = event.getJsCallbackName();
        likePost("" + jsCallbackName);
    }

    public void onEvent(JumpToRewardEvent event) {
        jumpToReward();
    }

    //点击关注事件
    public void onEvent(final FollowUserEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        //看看帖子是否已经关注过此人
        final int follow = event.getFollowStatus() == 1 ? 0 : 1;
        if (awaitingCommentMode) {
            return;
        }
        try {
            awaitingCommentMode = true;
            if (follow == 1) {
                showProgressDialog("正在关注用户...");
            } else if (follow == 0) {
                showProgressDialog("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The follow target is userId.
        ApiClient.getInstance().create(PublishForumApi.class).followUser(userId + "", follow).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> ret) {
                // Only ret 0 counts: the page's callback receives the new status and a toast
                // confirms; other results change nothing.
                if (ret.getRet() == 0) {
                    String url = event.getCallbackName() + "(" + follow + ");";
                    JsBridge.evaluate(getWebviewOf(SystemPostActivity.this), url);
                    if (follow == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        StatisticsUtil.Companion.record(getContextOf(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int isNet) {

            }

            @Override
            public void onAfter() {
                try {
                    // The guard is cleared and the dialog closed on the UI thread.
                    SystemPostActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setFollowRequestRunning(SystemPostActivity.this, false);
                            if (!isFinishing() && getProgressDialogOf(SystemPostActivity.this) != null) {
                                getProgressDialogOf(SystemPostActivity.this).dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int isNet) {

            }
        });
    }

    /**
     * 回帖成功通知
     */
    public void onEvent(final ForumReplySuccessEvent event) {
        try {
            // Matched on the thread id rather than eventTag, so every open screen on this thread
            // updates.
            if (!event.getTag().equals(threadId)) {
                return;
            }
            StatisticsUtil.Companion.record(mContext, 4);
            String keyword2 = "";
            if (canReply) {
                keyword2 = keyword;
            } else {
                keyword2 = "0";
            }
            //内容经toJsString转成js字符串，避免js字符串中断
            replyContentHtml = (event.getReplyContent() + "");
            //判断正则表达式
            String regex = "\\[s:[0-9]+\\]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(replyContentHtml);
            while (matcher.find()) {
                String smilCode = matcher.group();
                for (ExpressionClassification classification : ExpressionManager.getInstance().getClassifications()) {
                    for (EveryExpression expression : classification.allExpression) {
                        // Each matching code becomes an inline 24×24 base64 PNG of the local or
                        // cached expression; line breaks are removed when a replacement is made.
                        if (expression.getName().equals(smilCode)) {
                            String localSmilePath = expression.getLocalSmilePath();
                            Bitmap smileBitmap = null;
                            if (localSmilePath.startsWith(ExpressionManager.LOCAL_DIR)) {
                                smileBitmap = BitmapFactory.decodeFile(localSmilePath);
                            } else {
                                smileBitmap = BitmapUtil.loadBitmap(mContext, localSmilePath);
                            }
                            String smileUrl = "<img src='data:image/png;base64," + ImageUtil.bitmapToBase64(smileBitmap) + "' width='24' height='24' />";
                            replyContentHtml = replyContentHtml.replace(smilCode, smileUrl);

                            replyContentHtml = replyContentHtml.replace("\n", "");
                            replyContentHtml = replyContentHtml.replace("\r", "");
                        }
                    }
                }
            }
            // Seven arguments, each through toJsString, so quotes or line breaks in names and
            // content cannot end the JS string early.
            String url = "javascript:" + "client_comment_user(" + toJsString(keyword2) + "," + toJsString(UserManager.getInstance().getUid()) + "," + toJsString(UserManager.getInstance().getUserName())
                    + "," + toJsString(replyContentHtml) + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtil.e("ForumReplySuccessEvent", "url: " + url);
            if (JsBridgeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            }
            // Local counters follow the new reply; e.g. totalReplies 30 → 31 gives 4 pages, shown
            // as current/4.
            replyCount++;
            tv_reply_num.setText(replyCount + "");
            tv_reply_num.setVisibility(View.VISIBLE);
            layoutCountViews();
            totalReplies++;
            initialPage = getPageCount(totalReplies);
            showPageIndicator(initialPage, currentPage);

            //1s延迟，显示红包
            DelayedTaskScheduler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.bindTaskInfo(event.getTask_reply_info());
                        postBottomRedPacket.showRedPacket(event.getTask_reply_info());
                    }
                }
            }, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String toJsString(Object value) {
        // A JSON string literal of the text form; e.g. a"b becomes "a\"b", and null becomes the
        // quoted text "null".
        return JSON.toJSONString(String.valueOf(value));
    }

    // 点击回复选项事件
    public void onEvent(ReplyOptionsEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        // Thread id, action and pid must be numeric text for Integer.valueOf.
        ReplyUtil.showReplyOptions(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getAction()), Integer.valueOf(event.getPid()));
    }

    /**
     * 第二层翻页主要是修改当前页码text。
     */
    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(eventTag)) {
                return;
            }
            // The event's page replaces currentPage only while currentPage is at most initialPage;
            // e.g. 3 with 5 pages takes it, 6 with 5 keeps 6.
            if (currentPage <= initialPage)
                currentPage = event.getPage();
            if (tvPage != null) {
                tvPage.setText(currentPage + "/" + initialPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 某评论下的列表中点击回复事件
     */
    public void onEvent(ReplyToCommentEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ActivityGuard.canPublish(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.Companion.isLimited(1)) {
            return;
        }
        String username = event.getUsername();
        if (!TextUtils.isEmpty(event.getIdentity())) {
            // A commenter marked as the thread starter gets that label appended to the name.
            if (event.getIdentity().contains("楼主"))
                username += "(楼主)";
        }
        // Reply to a comment: its pid is the comment id and the commenter's id the callback value;
        // canReply true and keyword = pid make the success callback target that comment.
        openReplyDialog(event.getPid(), "回复", username, event.getUserId(), null, 1, null);
        canReply = true;
        keyword = event.getPid();
    }

    /**
     * 打赏成功的打赏排行榜
     */
    public void onEvent(RewardListEvent rewardListEvent) {
        if (!rewardListEvent.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.debug("zhangsan", "postActivity rewardlist");
        rewardListEvent.getThroughId();
        rewardListEvent.getThroughType();
        String type_header = rewardListEvent.getTypeHeader();

        Intent rankIt = new Intent(this, RankListActivity.class);
        // tid 0 when threadId is empty.
        rankIt.putExtra("tid", StringUtil.isEmpty(threadId) ? 0 : Integer.valueOf(threadId));
        rankIt.putExtra("type", 1);
        rankIt.putExtra("type_header", type_header);
        startActivity(rankIt);
    }

    /**
     * 刷新主帖详情
     */
    public void onEvent(QfH5_RefreshEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Reload from page 1, going through the settings check.
        resetPaging();
        ensureBaseSettings();
    }

    public void onEvent(RefreshEvent event) {
        // No tag check: every RefreshEvent reloads this screen from page 1.
        resetPaging();
        ensureBaseSettings();
    }

    /**
     * 打开分享弹窗
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareDialog mShareDialog = new ShareDialog(mContext, getSupportFragmentManager(), threadId + "", extraData + "", shareLink + "", postId + "", shareImage + "",
                0, anonymousFlag2, wxParams, authorAvatar);

        // The page screenshot goes along for poster sharing.
        mShareDialog.setScreenshot(getIWebview().getIView().getDrawingCache());
        // Platforms 1–5 pick a share target directly; 6 uses the system share with the app link;
        // any other value reports an error to shareFunctionName when set.
        switch (event.getPlatform()) {
            case 1:
                mShareDialog.shareToQQ();
                break;
            case 2:
                mShareDialog.shareToQZone();
                break;
            case 3:
                mShareDialog.shareToMoments();
                break;
            case 4:
                mShareDialog.shareToWeChat();
                break;
            case 5:
                mShareDialog.shareAsPoster();
                break;

            case 6:
                shareEntity = new ShareEntity(threadId + "", extraData + "", shareLink + "", postId + "", shareImage + "", 0, anonymousFlag2, threadContent);
                ShareUtil.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtil.isEmpty(shareFunctionName)) {
                    JSONObject dataObject = new JSONObject();
                    String errorMsg = "分享平台错误，platforum:0不存在";
                    dataObject.put("error", "" + errorMsg);
                    JsBridge.callback(getIWebview(), 0, dataObject.toString(), shareFunctionName);
                }
                break;
        }
    }

    /**
     * 分享配置
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // The fields take the page's values: title into extraData, URL into shareLink, image into
        // shareImage, description into postId, type into anonymousFlag2, app link into
        // threadContent.
        extraData = event.getTitle() + "";
        shareLink = event.getUrl() + "";
        shareImage = event.getImage() + "";
        postId = event.getDescription() + "";
        anonymousFlag2 = event.getShareType();
        threadContent = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + extraData + "; shareLink : " + shareLink
                + ": sahreimg: " + shareImage + "; sharecontent: " + postId + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName);
    }

    /**
     * 分享成功
     */
    public void onEvent(final QfH5_ShareSuccessEvent event) {
        if (StringUtil.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            // Reports after 500 ms, only while the page view exists and only for share info set
            // through the new JS route.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject dataObject = new JSONObject();
                        dataObject.put("type", event.getPlatType());
                        if (canNotifyShareResult(SystemPostActivity.this)) {
                            JsBridge.callback(getWebviewOf(SystemPostActivity.this), 1, dataObject.toString(),
                                    getShareCallbackName(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }

    }

    /**
     * 分享失败
     */
    public void onEvent(final QfH5_ShareFailedEvent event) {
        if (StringUtil.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            // Same delayed report as success, with the failure reason and status 0.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject dataObject = new JSONObject();
                    dataObject.put("error", event.getFailedReason() + "");
                    if (canNotifyShareResult(SystemPostActivity.this)) {
                        JsBridge.callback(getWebviewOf(SystemPostActivity.this), 0, dataObject.toString(),
                                getShareCallbackName(SystemPostActivity.this));
                    }
                }
            }, 500);
        }
    }

    /**
     * 设置分享不可用
     */
    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // Hide 1 hides the share entries in the panel; any other value shows them. Nothing happens
        // before the panel exists.
        if (event.getHide() == 1) {
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareHelper != null) {
                shareHelper.setShareHidden(true);
            }
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareHelper != null) {
                shareHelper.setShareHidden(false);
            }
        }
    }

    /**
     * 是否可以显示分享
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // Hide-out 1 hides the panel's open-in-browser entries; any other value shows them.
        if (event.getHideOut() == 1) {
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(true);
            }
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareHelper != null) {
                shareHelper.setOutOpenHidden(false);
            }
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Only type 2 is handled: hideMenu 1 hides share and collect, anything else shows both.
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(CloseEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Type 1 opens the main screen in a new task before closing.
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 任务结果通知
     */
    public void onEvent(final TaskRewardEvent event) {
        if (!event.getEventTag().equals(eventTag)) {
            return;
        }
        // Only type-1 events are handled; status 1 is success, 2 failure, and other statuses do
        // nothing.
        if (event.getType() != 1) {
            return;
        }
        if (event.getStatus() == 1) {
            // Task type 4 returns the gold amount and description, with order id and cash fixed at
            // 0.
            if (event.getTaskType() == 4) {
                try {
                    String tip = "";
                    String content = event.getRewardInfo().getContent();
                    if (!StringUtil.isEmpty(content) || !StringUtil.isEmpty(content = event.getRewardInfo().getContent())) {
                        tip = content;
                    }
                    JSONObject dataObject = new JSONObject();
                    dataObject.put("order_id", 0);
                    dataObject.put("cash", 0);
                    dataObject.put("gold", event.getGold());
                    dataObject.put("desc", tip);
                    JsBridge.callback(getIWebview(), 1, dataObject.toString(), event.getFunctionName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getTaskType() == 3) {
                // Task type 3 only stores values; PayResultEvent sends them once a payment
                // succeeds.
                currentPage2 = event.getTaskValue();
                density = event.getGold();
                forumName = event.getTaskName();
            }
        } else if (event.getStatus() == 2) {
            JSONObject dataObject = new JSONObject();
            dataObject.put("error", "" + event.getErrorMessage());
            JsBridge.callback(getIWebview(), 2, dataObject.toString(), event.getFunctionName());
        }
    }

    /**
     * 拆红包返回结果回调通知
     */
    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray dataArray = new JSONArray();
            JSONObject dataObject;
            // No tag check. The event's object becomes the JSON object, open and err are added,
            // and the one-element array is sent with open as the status.
            if (event.object != null) {
                dataObject = (JSONObject) JSON.toJSON(event.object);
            } else {
                dataObject = new JSONObject();
            }
            dataObject.put("open", event.open);
            dataObject.put("err", event.err);
            dataArray.add(dataObject);
            JsBridge.callback(getIWebview(), event.open, dataArray.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(CircleTaskEvent event) {
        // No tag check: binds the circle task progress to this thread.
        CircleTaskManager.getInstance().bind(circle_task_progress, threadId);
    }

    /**
     * 支付结果回调
     *
     * @param result
     */
    public void onEvent(PayResultEvent result) {
        if (!eventTag.equals(result.getTag())) {
            return;
        }
        // 9000 with the stored order id: tell the page about the reward, with user name, avatar
        // and task name escaped by toJsStringLiteral.
        if (result.getResultCode() == 9000 && rewardOrderId == result.getOrderId()) {
            String js_str = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ","
                    + toJsStringLiteral(UserManager.getInstance().getUserName()) + ","
                    + toJsStringLiteral(UserManager.getInstance().getAvatar())
                    + ",2," + density + "," + toJsStringLiteral(forumName) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(js_str);
            }
            return;
        }
        if (result.getResultCode() == 9000) {
            // 稍后再通知页面，订单号交给js回调
            HandlerUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = new JSONObject();
                    data.put("order_id", result.getOrderId());
                    JsBridge.callback(SystemPostActivity.webviewOf(SystemPostActivity.this), 1, data.toString(), result.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject error = new JSONObject();
            error.put("error", result.getResultText());
            JsBridge.callback(getIWebview(), result.getResultCode(), error.toString(), result.getFunctionName());
        }
    }

    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '_' || c == '-' || c == '/' || c == ':' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return sb.toString();
    }

    public void onEvent(ReplyOptionEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Stored for the next detail request; nothing reloads here.
        lastPosition = event.getLastPosition();
        sortMode = event.getSortMode();
        anonymousFlag = event.getAnonymousFlag();
    }

    //打开分享弹窗
    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        try {
            // Same checks as the share button, including the loaded-state toast.
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(commentTag)) {
            return;
        }
        // The new item's sid and the signed-in uid go back with status 1.
        String sid = "" + event.getSid();
        String uid = "" + UserManager.getInstance().getUid();
        JSONObject publish = new JSONObject();
        publish.put("sid", sid);
        publish.put("uid", uid);
        JsBridge.callback(getIWebview(), 1, publish.toString(), commentTag);
        LogUtil.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(commentTag)) {
            return;
        }
        JSONObject publish = new JSONObject();
        String paiName = ConfigHelper.getPaiName(mContext) + "发布失败";
        publish.put("error", "" + paiName);
        String js_str = publish.toJSONString();
        JsBridge.callback(getIWebview(), 0, js_str, commentTag);
        LogUtil.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Later pai upload results report to this callback.
        commentTag = event.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {
        if (TextUtils.isEmpty(forumCallbackName)) {
            return;
        }
        // Failure goes back with status 2.
        JSONObject error = new JSONObject();
        error.put("error", "帖子发布失败");
        JsBridge.callback(getIWebview(), 2, error.toString(), forumCallbackName);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(forumCallbackName)) {
            return;
        }
        // tid, fid, title and uid go back with status 1.
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getTitle();
        String uid = "" + UserManager.getInstance().getUid();
        JSONObject publish = new JSONObject();
        publish.put("tid", tid);
        publish.put("fid", fid);
        publish.put("title", title);
        publish.put("uid", uid);
        JsBridge.callback(getIWebview(), 1, publish.toString(), forumCallbackName);
        LogUtil.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    //设置分享口令
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        // The passphrase goes into authorAvatar and the callback name into authorId; an empty
        // passphrase is answered with status 2.
        authorAvatar = event.getWord();
        authorId = event.getJsCallbackName();
        if(!TextUtils.isEmpty(authorAvatar)) {
            JsBridge.callback(getIWebview(), 1, "", authorId);
        }else {
            JSONObject error = new JSONObject();
            error.put("error", "口令不能为空哦");
            JsBridge.callback(getIWebview(), 2, error.toString(), authorId);
        }
    }

    //jsbridge 唤起H5页面
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtil.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Answers the opening page only; fromTag must equal this screen's eventTag.
        String function_name = event.getFunctionName() + "";
        if (TextUtils.isEmpty(function_name)) {
            return;
        }
        if (!eventTag.equals(event.getFromTag())) {
            return;
        }
        JsBridge.callback(getIWebview(), 1, "", event.getFunctionName());
    }

    //拦截帖子发布
    public void onEvent(PostThreadEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        forumCallbackName = event.getFunctionName();
    }

    /**
     * 礼物功能结果返回通知
     */
    public void onEvent(GiftResultEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject result = new JSONObject();
        // Success returns order id, gift name and count with status 1; failure returns an empty
        // object with 0.
        if (event.getIsSuccess() == 1) {
            result.put("order_id", event.getOrderId());
            result.put("name", event.getDisplayEntity().getGiftName());
            result.put("num", event.getDisplayEntity().getGiftCount());
            JsBridge.callback(getIWebview(), 1, result.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物成功");
        } else {
            JsBridge.callback(getIWebview(), 0, result.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物失败");
        }
    }

    public void onEvent(RedPacketChangeEvent event) {
        // A red-packet change on this post reloads it, so package status and icons refresh.
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getTargetId()))) {
                ensureBaseSettings();
            }
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        // Same reload when a red packet on this post is received.
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            if (threadId.equals(Integer.toString(event.getId()))) {
                ensureBaseSettings();
            }
        }
    }

    //调用上传图片列表
    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtil.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // Forwards upload state and URL list to the page unchanged.
        JsBridge.callback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(JsAddRedPacketEvent event) {
        // No tag check: every open post screen calls its page.
        JSONObject result = new JSONObject();
        result.put("order_id", event.getOrder_id());
        result.put("package_id", event.getPackage_id());
        JsBridge.callback(getIWebview(), 1, result.toString(), event.getFuncationName());
    }

    //js唤起回复
    public void onEvent(JsReplyEvent event) {
        if (eventTag.equals(event.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // Extra params go to the reply view with messageType 2, an empty comment id and the
            // event's default text as JS options.
            Map<String, String> params = new HashMap<>();
            params.put("additionalParams", event.getAdditionalParams());
            params.put("requestUrl", event.getRequestUrl());
            params.put("callbackName", event.getJsCallbackName());
            params.put("jsTag", eventTag);
            openReplyDialog("", "回复 ", getHostLabel(), "0", event.getDefaultText(), 2, params);
        }
    }

    public void onEvent(CustomForumReplyEvent event) {
        if (eventTag.equals(event.getTag())) {
            // The counter is incremented before use; the callback params JSON gains is_anonymous.
            int count = ++replyCount;
            tv_reply_num.setText(String.valueOf(count));
            JSONObject result = JSON.parseObject(event.getCallbackParams());
            result.put("is_anonymous", event.getAnonymous());
            JsBridge.callbackData(getIWebview(), result.toString(), event.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask task) {
        if (eventTag.equals(task.getTag())) {
            // Refreshes the red-packet task info.
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    //用户点击分享后的回调返回js通知
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        // shareHelper must exist, built after a load or by showShareDialog.
        shareHelper.setShareList(list);
        shareHelper.showDialog(getIWebview());
    }

    //获取到webview 长宽 的监听事件
    public void onEvent(FullVideoSizeEvent event) {
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》" + "width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Reads customViewCallback, the field the system engine fills; a wider-than-tall video
        // switches to landscape.
        if (customViewCallback != null && eventTag.equals(event.getTag())){
            //此处判断是视频是横屏还是竖屏，如果是横屏就切换到横屏
            //否则就不做处理
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    //加载激励视频
    public void onEvent(PreloadInspireEvent event) {
        LogUtil.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Remembers the preload so RewardVideoActivity can reuse it.
        hasPreload = true;
        InspireVideoUtil.INSTANCE.preload(mContext, event.getType(), eventTag);

    }

    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Saves the callback for the result event and opens the reward video.
        inspireCallbackName = event.getJsCallbackName();
        Intent intent2 = new Intent(mContext, RewardVideoActivity.class);
        intent2.putExtra("sign_type", event.getType());
        intent2.putExtra("wap_tag", eventTag);
        intent2.putExtra("has_preload", hasPreload);
        mContext.startActivity(intent2);
    }

    //领取广告奖励回调
    public void onEvent(RewardVideoResultEvent event) {
        if (event != null) {
            if(!eventTag.equals(event.getTag())) {
                return;
            }
            // Preload is consumed; the result goes to the saved callback.
            hasPreload = false;
            InspireVideoUtil.INSTANCE.notifyResult(getIWebview(), event.getState(), event.getData(), inspireCallbackName);
        }
    }

    public void onEvent(CircleTaskRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Refreshes circle task progress for events from this page.
        CircleTaskManager.getInstance().refresh();
    }

    //保存图片
    public void onEvent(SaveImageEvent event) {
        if (event == null) {
            return;
        }
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Saves the image from the event's URL and toasts the result.
        ImageSaveUtil.saveImage(event.getUrl(), new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String msg) {
                Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
