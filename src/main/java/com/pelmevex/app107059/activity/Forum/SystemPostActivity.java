package com.pelmevex.app107059.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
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
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import helper.PostHelper;
import com.pelmevex.app107059.wedgit.dialog.ShareDialog;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.wedgit.PostAwardTip;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.wedgit.dialog.PhotoDialog;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.dialog.ReplyOptionsDialog;
import com.pelmevex.app107059.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.pelmevex.app107059.entity.forum.Params;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import poster.PosterBuilder;
import screenshot.ScreenShotListener;
import webview.IWebview;
import webcore.WebViewHelper;

/**
 * Post detail screen whose state is held in public fields. Inner callbacks reach it through the
 * static helpers below, each taking the activity as an explicit argument. Any field can be read or
 * written from those callbacks at any time, so a change to a field's type or meaning must be
 * checked against every helper that touches it.
 */
public class SystemPostActivity extends BaseActivity {
    /**
     * Paging starts at 1, not 0. currentPage and initialPage below also default to 1, so a reset
     * to this constant matches the starting state.
     */
    public static final int FIRST_PAGE = 1;
    public static final int pageSize = 2;
    public static final int DEFAULT_ORDER = 1;
    public static final int VIDEO_SCREEN_MODE = 2;
    public static final int SHARE_DIALOG_MODE = 3;
    /**
     * Request code for a result delivered back to this activity. It must not collide with any
     * other request code this activity starts for a result, or the two results could not be told
     * apart.
     */
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Static, so this flag is shared by every instance of the activity and survives the instance
     * that set it for as long as the process lives.
     */
    public static boolean hasShowPraise;
    /**
     * Static like hasShowPraise, so it is shared across instances rather than reset per screen.
     */
    public static boolean hasShowShareIcon;

    // Views are bound by ButterKnife.

    public String authorName;
    public String floorAuthor;
    public String shareFunctionName;
    public String authorAvatar;
    public String commentTag;
    public String forumName;
    public ShareDialog shareDialog;
    public WebViewHelper webViewHelper;
    public ShareEntity shareEntity;
    public ViewStub stubView;
    public PageJumpDialog pageJumpDialog;
    public WebView threadWebView;
    public ProgressDialog progressDialog;
    public ScreenShotListener screenShotListener;
    public String eventTag;
    public ReplyOptionsDialog pagePopup;
    public ImageView imageView;
    public FrameLayout webContainer;
    public String postTitle;
    public WapAppInterface jsInterface;
    public int likeCount;
    /**
     * A field marked with BindView is null until binding runs for this activity. It must not be
     * package-private final or private, because the binding code assigns it directly.
     */
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public DownloadDialog commentDialog;
    public int canDelete;
    public int postPageMode;
    public String versionName;
    public String postType;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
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
    public float density;
    public String sessionId;
    public int loadState;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    public int authorFlag;
    public boolean hotPingsShown;
    public int userId;
    public long pageEnterTime;
    public String extraData;
    /**
     * Two callback slots exist side by side, one for the platform WebView chrome client and one
     * for the X5 chrome client. Only the slot for the engine actually in use is expected to be
     * set.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int fid;
    /**
     * The X5 counterpart of customViewCallback. It is stored and read through its own setter and
     * getter, so the two never overwrite each other.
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
    public int replyCount;
    public int authorId2;
    public JsReplyView jsReplyView;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public String shareLink;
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
    public String postId;
    public String shareTitle;
    public PosterBuilder pageState;
    public int collectStatus;
    public WxParams wxParams;
    public int anonymousFlag2;
    public String content;
    /**
     * Starts as null, so readers through getThreadId must handle null until setThreadId has run.
     */
    public String threadId = null;
    /**
     * Kept as the string "0" rather than null, so callers of getDefaultId always receive a
     * non-null value.
     */
    public String defaultId = "0";
    public int commentCount = 0;
    public int awardState = 0;
    public boolean isPosterShown = false;
    public boolean autoScroll = true;
    /**
     * Starts as an empty string, not null, so it can be appended or compared without a null check.
     */
    public String keyword = "";
    /**
     * Starts empty, like keyword.
     */
    public String forumCallbackName = "";
    public boolean fromMainTab = false;
    public boolean hasPreload = false;
    public boolean isPendingShare = false;
    public boolean canReply = true;
    public boolean enableShare = true;
    public boolean isLiked = false;
    public int lastPosition = 0;
    /**
     * Starts at 2, unlike DEFAULT_ORDER (1). A reset that should restore the initial sort must use
     * 2, not DEFAULT_ORDER.
     */
    public int sortMode = 2;
    public int anonymousFlag = 0;
    /**
     * Current page, 1-based like FIRST_PAGE. It is written through setCurrentPage and read through
     * getCurrentPage.
     */
    public int currentPage = 1;
    /**
     * The page the screen opened on, kept apart from currentPage so the starting point is still
     * known after paging moves on.
     */
    public int initialPage = 1;
    public int pageLoadTime = 0;
    public boolean hasReplyPost = false;
    /**
     * Created on the thread that constructs the activity, which is normally the main thread, so
     * posted work runs there.
     */
    public Handler handler = new Handler();
    /**
     * Two separate timestamps, each with its own getter and setter pair. Both start at 0, so the
     * first comparison against the clock treats any click as coming long after the last one.
     */
    public long lastClickTime = 0L;
    public long lastClickTime2 = 0L;
    /**
     * Counter with a plain getter and setter. No bound is enforced here, so callers decide when it
     * grows or is cleared.
     */
    public int pendingCount = 0;
    public boolean awaitingCommentMode = false;
    public boolean isFirstLoad = false;
    public boolean hasUnread = false;
    public boolean canAddComment = false;
    public long startTime = 0L;
    public boolean isFixedAddress = false;
    public boolean fromNewJs = false;
    /**
     * True only until something sets it to false, so the first resume can be told apart from later
     * ones.
     */
    public boolean isFirstResume = true;
    public boolean slideVisible = false;
    public boolean isPageLoaded = false;

    // Static accessors used by this activity's inner callbacks.

    public static PageJumpDialog getPageJumpDialog(SystemPostActivity activity) {
        return activity.pageJumpDialog;
    }

    public static void setLastClickTime2(SystemPostActivity activity, long time) {
        activity.lastClickTime2 = time;
    }

    /**
     * All the numbered getContextN helpers return the same mContext. The numbering only gives each
     * caller its own entry point; none of them differs in behaviour.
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
     * Like getContextN, all the numbered getLoadingViewN helpers return the same mLoadingView.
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
     * Forwards to handlePageFinished on the instance, so it runs on whatever thread the caller is
     * on.
     */
    public static void invokeOnPageFinished2(SystemPostActivity activity) {
        activity.handlePageFinished();
    }

    public static Context getContext8(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getShareLink(SystemPostActivity activity) {
        return activity.shareLink;
    }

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
     * Passes the platform file-chooser callback through unchanged. The returned boolean comes from
     * showFileChooser and is handed back to the WebView as is.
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

    /**
     * The X5 version of invokeShowFileChooser. It takes the X5 types, which are not
     * interchangeable with the platform ones.
     */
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
     * Overload for the request-based URL callback. invokeAfterShouldOverrideUrlLoadingText below
     * handles the string-URL form, and both end in afterShouldOverrideUrlLoading.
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

    /**
     * Handles X5 resource requests. Its parameter is the X5 WebResourceRequest, not the
     * android.webkit one imported above.
     */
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

    public static boolean invokeAfterShouldOverrideUrlLoadingText(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static Context getContext14(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectStatus;
    }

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

    public static void invokeHideKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getContext19(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFloorAuthor(SystemPostActivity activity, String floorAuthor) {
        activity.floorAuthor = floorAuthor;
    }

    public static void invokeInitWebViewFunctions(SystemPostActivity activity) {
        activity.initWebViewFunctions();
    }

    public static Context getContext20(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setUserId(SystemPostActivity activity, int userId) {
        activity.userId = userId;
    }

    public static void invokeInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context getContext21(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setAuthorId2(SystemPostActivity activity, int authorId) {
        activity.authorId2 = authorId;
    }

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
     * The two ints are passed to collectPost in the same order they arrive. Swapping them at a
     * call site changes the meaning without any compile error.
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
     * Hands current and total straight to showPageIndicator. There is no range check here, so
     * keeping current within 1..total is left to the caller.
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

    public static void invokeHandlePosterBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.handlePosterBitmap(bitmap);
    }

    public static Context getContext31(SystemPostActivity activity) {
        return activity.mContext;
    }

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

    /**
     * The value is stored as given. Constants such as VIDEO_SCREEN_MODE and SHARE_DIALOG_MODE are
     * declared above, but this setter does not check the value against them.
     */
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

    /**
     * Stored without validation. awardState starts at 0, which is what getAwardState returns until
     * this setter is called.
     */
    public static void setAwardState(SystemPostActivity activity, int state) {
        activity.awardState = state;
    }
}
