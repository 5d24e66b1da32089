package com.pelmevex.app107059.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import webcore.WebViewHelper;

import dialog.DialogUtil;
import share.ShareHelper;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.webviewlibrary.WebViewSettings;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ActivityGuard;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

import java.net.MalformedURLException;
import java.net.URL;

import config.AppConfig;
import config.BaseSettingListener;

import dao.ForumViewStateHelper;

import account.UserManager;

import listener.ShareListener;

public class SystemPostActivity extends BaseActivity {
    public String authorName;
    public String floorAuthor;
    public String subjectTitle;
    public ShareHelper shareHelper;
    public ShareEntity shareEntity;
    public ViewStub stubView;
    public PageJumpDialog pageJumpDialog;
    public ProgressDialog progressDialog;
    public String shareLink;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface jsInterface;
    public DownloadDialog commentDialog;
    public int canDelete;
    public String content;
    public int canShareImage;
    public int lastPosition;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public float density;
    public int loadState;
    public int authorFlag;
    public int userId;
    public long enterTime;
    public String extraData;
    public int pointRecords;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    public int collectStatus;
    public int replyCount;
    public JsReplyView jsReplyView;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public String shareImage;
    public ReplyConfig replyConfig;
    public String authorAvatar;
    public WebViewHelper webViewHelper;
    public String contentHtml;
    public String token;
    public int anonymousFlag;
    public WxParams wxParams;
    public int upvotePoints;
    public String userToken;
    public String threadId = null;
    public String defaultId = "0";
    public int commentCount = 0;
    public boolean isLiked = false;
    public boolean isFirstLoad = true;
    public boolean isLoadingMore = false;
    public boolean enableShare = true;
    public boolean autoScroll = true;
    public boolean isForbidden = false;
    public int authorId = 0;
    public int scrollPosition = 0;
    public int pointsReward = 0;
    public Handler handler = new Handler();
    public boolean isWebViewTouched = false;
    public boolean canAddComment = false;
    public boolean hasPreload = false;
    public long lastClickTime = 0L;
    public boolean hasUnread = false;

    public static LoadingView loadingViewOf(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectStatus;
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

    public static void setLiked(SystemPostActivity activity, boolean liked) {
        activity.isLiked = liked;
    }

    public static Context contextFor(SystemPostActivity activity) {
        return activity.mContext;
    }

    public final void toggleKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    // 设置评论下方按钮的宽度比例
    public final void adjustActionButtonWidths() {
        // Worked example: on a 1080 px wide screen where 43 dp is 129 px, (1080 - 129) *
        // 0.41551247 is about 395.2, so each of the three buttons gets 131 px. The 43 dp is taken
        // off before scaling, so the fraction applies only to the remaining width.
        float availableWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43.0f)) * 0.41551247f;
        // The cast truncates toward zero, so the three widths together can fall up to a few pixels
        // short of availableWidth. All three buttons get the same value.
        int buttonWidth = (int) (availableWidth / 3.0f);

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
        // The post can only be loaded once the web host, the web key and the allowed cookie
        // domains are all present. If any of them is missing, the base settings are fetched first
        // and loading continues from the callback.
        if (TextUtils.isEmpty(AppConfig.getInstance().getWebHost()) || TextUtils.isEmpty(AppConfig.getInstance().getWebKey()) || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isOk) {
                    if (isOk) {
                        try {
                            // Exceptions from initialising after a successful fetch are caught and
                            // printed only, so the loading view stays in whatever state it was in.
                            SystemPostActivity.initPostData(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On failure the loading view is checked for null first, because the
                        // callback can arrive after the view is gone. A failed screen with code
                        // 9999 is shown, and tapping it retries the load.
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
            // The settings are already present, so the detail is loaded directly without a network
            // round trip.
            this.loadPostDetail();
        }
    }

    public final void showProgressDialog(String message) {
        Context context = mContext;
        if (DialogUtil.isDialogEnabled()) {
            progressDialog = ProgressDialog.show(context, null, message);
        } else {
            progressDialog = ProgressDialog.show(context, null, message);
        }
    }

    public final int getPermissionFlag() {
        // Returns 2 by default and -1 when the WebView cache setting is enabled. Callers must
        // handle both values.
        int permission = 2;
        if (WebViewSettings.INSTANCE.isCacheEnabled()) {
            permission = -1;
        }
        return permission;
    }

    public final String extractHost(String url) {
        // A malformed URL yields an empty string rather than an exception, so callers have to
        // treat "" as "no host".
        String host = "";
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    public final int getSavedScrollPosition() {
        // threadId starts as null and must hold a decimal integer string before this is called.
        // Otherwise Integer.parseInt throws NumberFormatException.
        ForumViewStateEntity forumViewStateEntity = ForumViewStateHelper.getForumViewState(Integer.parseInt(threadId));
        // When no saved view state exists for this thread, the scroll offset defaults to the top
        // of the page.
        if (forumViewStateEntity == null) {
            return 0;
        }
        return forumViewStateEntity.getScrollY();
    }

    public final String getHostLabel() {
        // With a name the label reads "楼主(name)", and without one it is the bare "楼主".
        if (!TextUtils.isEmpty(floorAuthor)) {
            return "楼主(" + floorAuthor + ")";
        }
        return "楼主";
    }

    /**
     * The checks run in order: double-click debounce, login, still loading, activity guard, then
     * the face authentication limit. The first one that fails ends the method without opening the
     * dialog.
     */
    public final void onReplyClick() {
        if (this.isFastDoubleClick()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // A loadState of 0 means the page has not finished loading. Replying is refused with a
        // toast until it changes.
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        // isFirstLoad is cleared before the guard checks, so it stays cleared even if a later
        // check blocks the reply.
        this.isFirstLoad = false;
        if (!ActivityGuard.check(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
        // Replying to the thread itself uses "0" as the target, and the user id is passed in as a
        // string.
        openReplyDialog("0", "回复 ", getHostLabel(), "" + userId, null, 1, null);
    }

    public final void bindClickListeners() {
        this.post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.this.showShareDialog();
            }
        });

        this.post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null, empty or "0" comment id means the reply list is shown in the current
                // page through a JavaScript call. Any other id opens a new instance of this
                // activity on the same thread with toComment set.
                if (TextUtils.isEmpty(SystemPostActivity.getCommentId(SystemPostActivity.this)) || SystemPostActivity.getCommentId(SystemPostActivity.this).equals("0")) {
                    // Both branches do nothing while webContainer is null, which means the web
                    // view is not set up yet.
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
        // The "append" menu item appears only when all of these hold: the post has no comments
        // yet, the viewer is the author, the append switch is 1, appending is allowed, and
        // authorFlag is 0. Delete is shown when canDelete is 0, and report is shown when the
        // report switch is anything other than 0.
        shareHelper = new ShareHelper.Builder(mContext, 0).setShowReport(AppConfig.getInstance().getReportSwitch() != 0).setShowReply(this.replyCount == 1).setShowAuthor(!TextUtils.isEmpty(this.authorName)).setShowAppend(this.commentCount <= 0 && UserManager.getInstance().getUid() == userId && AppConfig.getInstance().getAppendSwitch() == 1 && this.canAddComment && authorFlag == 0).setHasComment(this.commentCount > 0).setShowDelete(this.canDelete == 0).build();
        shareHelper.setWebview(this.getIWebview());
        shareHelper.setListener(new ShareListener() {
            @Override
            public void onPageJump() {
                super.onPageJump();
                // The page field is cleared before each show so that a previously typed page
                // number does not carry over.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getEditText().setText(null);
                String currentPage = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/" + SystemPostActivity.getTotalPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageInfoView().setText(currentPage);
                // Soft input mode 4 asks for the keyboard to be shown together with the dialog.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(4);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onLoadShareWeb() {
                super.onLoadShareWeb();
                LogUtil.e("cost_time_load", "" + System.currentTimeMillis());
                // The default-share case loads a fixed share URL. Otherwise the activity's own
                // share URL is used.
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
                SystemPostActivity.setScrollPosition(SystemPostActivity.this, height);
                // A reply state of 1 is moved on to 2 when the scroll position changes. Other
                // states are left as they are.
                if (SystemPostActivity.getReplyState(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setReplyState(SystemPostActivity.this, 2);
                }
                // The refresh flag is set before reloading so that the reload runs as a refresh
                // using the new scroll position.
                SystemPostActivity.setRefreshFlag(SystemPostActivity.this, 1);
                SystemPostActivity.retryLoad(SystemPostActivity.this);
            }

            @Override
            public void onReload() {
                super.onReload();
                SystemPostActivity.resetLayout(SystemPostActivity.this);
                SystemPostActivity.refreshViews(SystemPostActivity.this);
                SystemPostActivity.retryLoad(SystemPostActivity.this);
            }

            @Override
            public void onReverseOrder() {
                super.onReverseOrder();
                // This flips loadState between 0 and 1. The layout is then reset and the page
                // reloaded in the new order.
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
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                // Only a status of 1 counts as collected and uses the main theme colour. Every
                // other value shows the unselected icon tinted grey.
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
                // The new visible height is stored before the reload, so the reloaded page uses
                // it.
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
}
