package com.pelmevex.app107059.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import like.LikeHelper;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app107059.wedgit.dialog.PhotoDialog;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.dialog.ReplyOptionsDialog;
import com.pelmevex.app107059.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.pelmevex.app107059.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DarkModeUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UmengUtil;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import config.AppConfig;

import config.BaseSettingListener;

import debug.DebugFunction;
import prefs.PrefsUtil;
import record.ReadRecorder;
import screenshot.ScreenShotListener;
import url.UrlHelper;
import account.UserManager;
import webview.IWebview;
import webview.WebviewStrategy;

public class SystemPostActivity extends BaseActivity {

    public static final int pageSize = 2;

    public String forumName;
    public String postId;
    public String authorName;
    public WebviewStrategy webViewHelper;
    public ViewStub stubView;
    public PageJumpDialog pageJumpDialog;
    public ScreenShotListener screenShotListener;
    public ReplyOptionsDialog pagePopup;
    public ImageView imageView;
    public FrameLayout web_contain;
    public WapAppInterface jsInterface;

    @BindView(R.id.cover)
    View cover;

    public DownloadDialog commentDialog;
    public String authorId;
    public PhotoDialog photoDialog;
    public int replyCount;
    public String evnetTag;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    public float fontScale;
    public String authorAvatar;
    public int fid;

    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public int collectStatus;
    public long startTime;
    public String extraData;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int currentPage2;
    public int totalPages;
    public int userId;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    public String shareImage;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public String shareLink;
    public LikeHelper webViewHelper2;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.tv_page)
    TextView tvPage;

    public String commentTag;
    public int authorId2;
    public WxParams wxParams;
    public int anonymousFlag2;
    public String threadId = null;
    public String defaultId = "0";
    public int awardState = 0;
    public boolean isLiked = false;
    public boolean canReply = true;
    public String keyword = "";
    public String shareDesc = "";
    public boolean hasUnread = false;
    public boolean fromMainTab = false;
    public boolean toComment = false;
    public boolean isFirstLoad = true;
    public boolean firstResume = true;
    public boolean isPosterShown = false;
    public int scrollPosition = 0;
    public int currentPage = 1;
    public int pointsReward = 0;
    public long lastClickTime = 0L;
    public boolean isFixedAddress = false;
    public boolean isFullScreen = false;
    public boolean isShareInited = false;

    /**
     * Registers the screenshot listener once. isShareInited stays false when no listener instance
     * is available, so a later call can try again.
     */
    public final void initShare() {
        screenShotListener = ScreenShotListener.newInstance(mContext);
        if (!isShareInited) {
            if (screenShotListener != null) {
                screenShotListener.setListener(new ScreenShotListener.OnScreenShotListener() {
                    @Override
                    public void onShot(String imagePath) {

                        // A fid of 0 means the thread info has not loaded yet, so sharing is
                        // refused until it arrives.
                        if (SystemPostActivity.getFid(SystemPostActivity.this) == 0) {
                            Toast.makeText(SystemPostActivity.getShareContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                            return;
                        }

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


                        // Shown on the current top activity, because the screenshot may be taken
                        // while another screen is in front.
                        cropScreenShareDialog.show((BaseActivity) ActivityJumper.getTopActivity(), imagePath, shareEntity);

                    }

                });
                screenShotListener.startListen();
                isShareInited = true;
            }
        }

    }

    /**
     * Reports time spent on this thread since init. The watch length is in milliseconds and the
     * hold duration in whole seconds. For example, 95400 ms gives a hold duration of 95.
     */
    public final void reportContentDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(threadId);


        UserManager userManager = UserManager.getInstance();
        // User id and level are attached only for a logged-in user. The level is always sent as
        // "0".
        if (userManager.isLogin()) {
            umengContentDetailEntity.setUM_Key_User_ID(userManager.getUid());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }

        umengContentDetailEntity.setUM_Key_Content_Type("帖子");
        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(fid));
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        UmengUtil.onContentDetail(mContext, umengContentDetailEntity);
    }

    /**
     * Returns true when this method handled the URL itself. tel: links open the dialer, links
     * starting with the app's pinyin name go to in-app navigation, and other non-http schemes go
     * to an external app if one exists. For http(s) links the result depends on the API level:
     * below O this method reports the load as handled, and from O on the web view loads the link
     * itself.
     */
    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest wevbview) {
        LogUtil.e("aaaa", "" + wevbview.getUrl().toString());
        String url = "" + wevbview.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ActivityNavigator.openLink(mContext, url, false);
            return true;
        }

        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Without this check, startActivity would throw ActivityNotFoundException when
                    // no installed app handles the scheme. An unresolved scheme falls through to
                    // the API-level return below.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Base settings are only reapplied on the pre-O path, where this method claims the
            // load.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ensureBaseSettings();
            }
        }
        // Also reached by non-http URLs that no app can open, so on O and later those are left to
        // the web view.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public final IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Lazily creates the strategy, and creates a new one if the wrapped web view is gone. Whether
     * X5 or the system web view is used is read from AppConfig only at the moment of creation.
     */
    public final WebviewStrategy getWebviewStrategy() {
        if (webViewHelper == null || webViewHelper.getWebview() == null) {
            IWebview webview;
            if (AppConfig.getInstance().isX5Enabled()) {
                webview = new CustomWebviewX5(this);
            } else {
                webview = new CustomWebview(this);
            }
            webViewHelper = new WebviewStrategy(webview);
        }
        return webViewHelper;
    }

    /**
     * When no view has focus, the page-jump dialog's input token is used instead. This needs
     * pageJumpDialog, which initView creates.
     */
    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before initView,
     * because initView uses the bound views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        //记录开始时间
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();

        commentDialog = new DownloadDialog(mContext);

        // Deep-link entry. The tid and replyid query parameters are read from the URI. All other
        // fields keep their defaults.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // fromMainTab is set when nothing sits under this activity, either because it
                    // is the task root or because the main activity is closed.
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
                    threadId = "";
                }
            }
        } else {
            try {
                // Normal entry through extras. If there are no extras, the exception is caught and
                // every field keeps its default, so threadId stays null.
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
        web_contain = (FrameLayout) findViewById(R.id.web_layout);
        // Views are only set up, and settings only requested, when a thread id is present.
        if (!StringUtil.isEmpty(threadId)) {
            // A tag unique to each opening: the time followed by the id. For example,
            // 1700000000000 and "123" give "1700000000000123".
            evnetTag = System.currentTimeMillis() + threadId;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // Page data loads in the settings callback, whether or not the settings request
            // succeeded.
            AppConfig.getInstance().getBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSucceed) {
                    SystemPostActivity.loadBaseSettings(SystemPostActivity.this);
                }
            });

        }
        ReadRecorder.record(Integer.parseInt(threadId));
    }


    public final void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Must run after initView has created pageJumpDialog, because the dialog's buttons are wired
     * here.
     */
    public final void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPostActivity.openCommentEditor(SystemPostActivity.this);
            }
        });


        webViewHelper2 = new LikeHelper();
        webViewHelper2.bind(rl_forum_detail_like, new LikeHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                // The liked flag is cleared before the request. Tab 0 sends like type 2 and any
                // other tab sends type 3.
                SystemPostActivity.setLiked(SystemPostActivity.this, false);
                UserManager userManager = UserManager.getInstance();
                if (userManager.isLogin()) {
                    // Liking is refused until thread info has loaded, which is shown by a nonzero
                    // fid.
                    if (SystemPostActivity.getFid(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getToastContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (SystemPostActivity.getTab(SystemPostActivity.this) == 0) {
                        SystemPostActivity.getWebViewHelper(SystemPostActivity.this).requestLike(2);
                    } else {
                        SystemPostActivity.getWebViewHelper(SystemPostActivity.this).requestLike(3);
                    }

                    // The animation runs on imv_like. When it ends, the icon is swapped for the
                    // selected or unselected image, depending on the tab.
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
                    // Taps by a logged-out user open login, and quick repeated taps are ignored.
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

                // Input that fails to parse leaves this at 0, so it fails the range check below
                // and shows the error toast.
                int toPage = 0;
                try {
                    toPage = Integer.valueOf(inputPage);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Only pages 1 through totalPages are accepted.
                if (toPage >= 1 && toPage <= SystemPostActivity.getTotalPages(SystemPostActivity.this)) {
                    SystemPostActivity.setCurrentPage2(SystemPostActivity.this, toPage);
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


    /**
     * Builds the toolbar, dialogs and listeners. pageJumpDialog and pagePopup must exist before
     * initListener runs.
     */
    public final void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        imageView = findViewById(R.id.imv_like);

        pagePopup = new ReplyOptionsDialog(mContext);

        pageJumpDialog = new PageJumpDialog(mContext);

        if (DarkModeUtil.isDarkMode()) {
            // In dark mode the comment icon is tinted white.
            imvComment.setImageTintList(ColorStateList.valueOf(0xFFFFFFFF));
        }

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh brings the bottom bar back into view before reloading.
                ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.requestPageData(SystemPostActivity.this);
                SystemPostActivity.refreshThreadInfo(SystemPostActivity.this);
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }
        });


        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists totalPages and marks the current page.
                SystemPostActivity.getPagePopup(SystemPostActivity.this).show(SystemPostActivity.getTotalPages(SystemPostActivity.this),
                        SystemPostActivity.getCurrentPage2(SystemPostActivity.this), toolbar);
            }
        });

        pagePopup.setOnPageListener(new ReplyOptionsDialog.OnPageListener() {
            @Override
            public void onShow() {
                // The dim cover and the arrow icon follow the popup: the up arrow while it is
                // shown, the down arrow after it is dismissed.
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(SystemPostActivity.getPagePopup(SystemPostActivity.this).getShowAnimation(SystemPostActivity.getShowContext(SystemPostActivity.this)));

                Drawable pictureDrawable = ContextCompat.getDrawable(SystemPostActivity.getDropUpContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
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
                // The forum id is reset to "0" before loading the chosen page.
                SystemPostActivity.setForumId(SystemPostActivity.this, "0");
                SystemPostActivity.refreshPage(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A collect status of 1 means the thread is already collected, so a tap sends 0.
                // Any other status sends 1.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity.showLoadingMessage(SystemPostActivity.this, "正在取消收藏...");
                    SystemPostActivity.updateCollectStatus(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPostId(SystemPostActivity.this)), 0);
                } else {
                    SystemPostActivity.showLoadingMessage(SystemPostActivity.this, "正在收藏...");
                    SystemPostActivity.updateCollectStatus(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPostId(SystemPostActivity.this)), 1);
                }
            }
        });

        //分享控件初始化
        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // Records that the share red dot has been seen, so it stays hidden afterwards.
                PrefsUtil.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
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

        // Debug switch that toggles isFixedAddress and returns the new mode's label.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity.setFixedAddress(SystemPostActivity.this, !SystemPostActivity.isFixedAddress(SystemPostActivity.this));
                return SystemPostActivity.isFixedAddress(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });
        adjustActionButtonWidths();
    }

}
