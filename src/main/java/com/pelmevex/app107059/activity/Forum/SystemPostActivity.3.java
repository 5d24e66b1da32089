package com.pelmevex.app107059.activity.Forum;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.util.PreviewTracker;
import com.pelmevex.app107059.wedgit.PostAwardTip;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.wedgit.dialog.ActionDialog;
import com.pelmevex.app107059.wedgit.dialog.PhotoDialog;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.pelmevex.app107059.entity.forum.Params;
import com.pelmevex.app107059.entity.forum.PostData;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ForumApi;
import callback.ApiCallback;
import config.AppConfig;
import constant.ApiConfig;
import dao.PreviewDao;
import database.ViewHistoryDao;
import device.ScreenSize;
import network.ApiClient;
import poster.PosterBuilder;
import prefs.SpUtils;
import retrofit2.Call;
import screenshot.ScreenShotListener;

public class SystemPostActivity extends BaseActivity {
    public static final int FIRST_PAGE = 1;
    public static final int DEFAULT_ORDER = 1;
    /**
     * Static: these flags live for the whole process, shared by every instance, so each tip shows
     * at most once until the process restarts.
     */
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    public String postTitle;
    public String sharePosterUrl;
    public String shareLink;
    public String shareImg;
    public ActionDialog actionDialog;
    public WebView webView;
    public ScreenShotListener screenShotListener;
    public ImageView imageView;
    public FrameLayout webContainer;
    public String shareContent;
    public WapAppInterface wapAppInterface;
    public int fid;
    public DownloadDialog downloadDialog;
    public int authorId;
    public String allowEditUrl;
    public String author;
    public PhotoDialog photoDialog;
    public int anonymous;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.imv_collect)
    ImageView imvCollect;

    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    public String replies;
    public int isPing;

    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public boolean hidePoster;
    public String packageId;
    public int isFavor;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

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

    public int totalReplies;
    public JsReplyView jsReplyView;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    public String direct;
    public ReplyConfig replyConfig;

    @BindView(R.id.share_tip)
    PostAwardTip share_tip;

    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    public String sourceType;
    public PosterBuilder posterBuilder;
    public int totalPages;
    public WxParams wxParams;
    public int canDelete;
    public String threadId = null;
    /**
     * Sent as-is in the detail request until changed elsewhere.
     */
    public String defaultId = "0";
    public int packageStatus = 0;
    public int hotPings = 0;
    public String replyContent = "";
    public boolean isLoading = false;
    public boolean autoScroll = true;
    public boolean isFirstResume = true;
    public boolean isCollecting = false;
    public int lastPosition = 0;
    /**
     * Starting sort value sent with the detail request.
     */
    public int sortMode = 2;
    public int anonymousFlag = 0;
    /**
     * Page numbers start at 1, matching FIRST_PAGE.
     */
    public int currentPage = 1;
    public int replyPage = 1;
    public boolean hidePosterContent = false;
    public long lastClickTime = 0L;
    public int pendingCount = 0;
    public boolean fromNewJs = false;
    public boolean isFullScreen = false;
    public boolean canAddComment = false;
    public boolean isReplying = false;
    public boolean showBottom = true;
    public boolean hasScrolled = false;

    /**
     * 加载帖子详情
     */
    public final void loadPostDetail() {
        try {
            // autoScroll doubles as a first-load flag: only the first call shows the loading view,
            // and later reloads refresh the page without it.
            if (autoScroll) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                autoScroll = false;
            }
            int useQfHttpDns = 0;
            if (AppConfig.getInstance().getUseHttpDns() != 0) {
                useQfHttpDns = 1;
            }

            Map<String,String> screenInfo = new HashMap<>();
            screenInfo.put("screen-width", ScreenSize.width);

            ApiClient.getInstance().create(ForumApi.class).getPostDetail(screenInfo,threadId, currentPage, lastPosition, anonymousFlag, sortMode, useQfHttpDns, defaultId, pendingCount).enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int errCode) {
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
                    // When the returned HTML is empty, nothing is rendered and no params are
                    // applied. Only the log and updateCounts at the end still run.
                    if (!TextUtils.isEmpty(bindBean.getData().getData())) {
                        // Returning here skips everything below, including the final log and
                        // updateCounts, so counts stay as they were.
                        if (webContainer == null) {
                            return;
                        }
                        String u = AppConfig.getInstance().getBaseUrl();
                        // With no configured base URL, the built-in API base plus "v5_0/" is used.
                        // Relative links and assets in the HTML resolve against whichever base is
                        // passed.
                        if (TextUtils.isEmpty(u)) {
                            SystemPostActivity.getWebviewFor(SystemPostActivity.this).loadDataWithBaseURL(ApiConfig.BASE_URL + "v5_0/", "" + bindBean.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebviewFor(SystemPostActivity.this).loadDataWithBaseURL(u, "" + bindBean.getData().getData(), "text/html", "utf-8", null);
                        }

                        Params params = bindBean.getData().getParams();
                        // A deleted post (is_delete == 1) hides share, collect and the bottom bar.
                        // It also skips every field and JS-interface update below, so values from
                        // an earlier load stay in place.
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);

                            // threadId is replaced by the server's tid, turned into a string.
                            // Later parses of threadId (tracking, saveScrollState) depend on that
                            // string being numeric.
                            SystemPostActivity.setThreadId(SystemPostActivity.this, "" + params.getTid());
                            SystemPostActivity.setFid(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setAnonymousFlag(SystemPostActivity.this, params.getIs_anonymous());
                            // Each JS-interface setter reads back the field set just before it.
                            // Swapping a setter above its matching field assignment would pass the
                            // previous value to the page.
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setFid(SystemPostActivity.getFid(SystemPostActivity.this));
                            SystemPostActivity.setAuthorId(SystemPostActivity.this, params.getTouid());
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAuthorId(SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setAnonymous(SystemPostActivity.getAnonymousFlag(SystemPostActivity.this));
                            SystemPostActivity.getJsInterface(SystemPostActivity.this).setTid(params.getTid());
                            SystemPostActivity.setPostTitle(SystemPostActivity.this, params.getThreadTitle());
                            SystemPostActivity.setIsPing(SystemPostActivity.this, params.getIsping());
                            // The WebView helper takes the value returned by getTab, not the raw
                            // isping param, so it must run after setIsPing.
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
                            SystemPostActivity.bindParams(SystemPostActivity.this, params);

                            // reply_num = 0 时 进行隐藏
                            if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(String.valueOf(SystemPostActivity.getReplyCount(SystemPostActivity.this)));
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
                            // Only tab values 1 (selected, tinted with the main color) and 0
                            // (unselected) change the like icon. Any other value leaves the icon
                            // unchanged.
                            if (SystemPostActivity.getTab(SystemPostActivity.this) == 1) {
                                imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextForPage(SystemPostActivity.this), R.mipmap.ic_forum_like_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.contextForReply(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getTab(SystemPostActivity.this) == 0) {
                                imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            SystemPostActivity.updatePageInfo(SystemPostActivity.this, SystemPostActivity.getPageCount(SystemPostActivity.this), SystemPostActivity.getCommentCount(SystemPostActivity.this));
                            // Collect state 1 gets the tinted selected icon. Every other value,
                            // including unknown ones, falls to the grey unselected icon.
                            if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.collectSelectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected),
                                        ConfigHelper.getColorMainInt(SystemPostActivity.mainColorContext(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.collectUnselectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected),
                                        ContextCompat.getColor(SystemPostActivity.colorContext(SystemPostActivity.this), R.color.color_666666)));
                            }

                            // The author id is stored in shared preferences on every successful
                            // load, so the last post viewed overwrites it.
                            SpUtils.getInstance().putInt("author_id", SystemPostActivity.getAuthorId(SystemPostActivity.this));

                            // The share red dot needs all of the following: a logged-in viewer who
                            // is the author, the switch equal to 1, the dot not yet recorded as
                            // shown, and a non-anonymous post.
                            if (UserManager.getInstance().hasLogin() && SystemPostActivity.getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUserId() && AppConfig.getInstance().getShareRedPointSwitch() == 1
                                    && !SpUtils.getInstance().getBoolean("forum_has_show_share_red_point", false) && SystemPostActivity.getAnonymousFlag(SystemPostActivity.this) == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }

                            // Share states 0, 1 and 2 each set the share views. Any other value
                            // leaves share_tip, imvRedPacket and post_share_num as the previous
                            // load left them.
                            if (SystemPostActivity.getShareState(SystemPostActivity.this) == 0) {
                                imvRedPacket.setVisibility(View.GONE);
                                // share_help_num is a string and is read as a decimal integer. "0"
                                // is treated like empty and hides the count; for example "12"
                                // shows "12".
                                if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(params.getShare_help_num());
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            } else if (SystemPostActivity.getShareState(SystemPostActivity.this) == 1) {
                                // hasShowShareIcon is static, so the tip appears at most once per
                                // process across all instances of this screen. It also stays off
                                // while rewards are hidden.
                                if (!hasShowShareIcon && AppConfig.getInstance().getHideRewardFlag() == 0) {
                                    share_tip.setVisibility(View.VISIBLE);
                                    share_tip.setText("分享领红包");
                                    // The tip hides itself after 5000 ms on the activity's
                                    // handler. The flag is set right away, so a reload within
                                    // those 5 s will not show it again.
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

                                if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    imvRedPacket.setVisibility(View.GONE);
                                    post_share_num.setText(params.getShare_help_num());
                                } else {
                                    // In state 1 with no helper count, the red-packet icon
                                    // replaces the count. State 2 uses the empty-packet icon
                                    // instead.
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

                            // Only package_open == 1 allows adding a comment. Any other value
                            // turns it off.
                            if (params.package_open == 1) {
                                canAddComment = true;
                            } else {
                                canAddComment = false;
                            }

                            SystemPostActivity.refreshBottomBar(SystemPostActivity.this);
                            if(AppConfig.getInstance().getHideRewardFlag() == 0){
                                // All red-packet and task UI is skipped while the hide-reward flag
                                // is set. That includes the praise tip.
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.bindTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyTip(params.getTask_reply_info());
                                    // The praise tip shows only when the share tip is not visible,
                                    // so the two never overlap. This check must run after the
                                    // share-tip logic above. Like the share tip, it shows once per
                                    // process and hides after 5000 ms.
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

                            // Integer.valueOf on threadId throws NumberFormatException for a
                            // non-numeric id. The catch keeps that from cutting short the like and
                            // reply setup below.
                            try {
                                PreviewTracker.getInstance().startTracking(1, Integer.valueOf(SystemPostActivity.getThreadId(SystemPostActivity.this)), SystemPostActivity.getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }

                            // With replies allowed, the hint uses the configured text, or a
                            // default when it is empty. Otherwise the writer row is disabled and
                            // shows the closed text.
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
                        // This sits outside the deleted-post branch, so the bottom share button
                        // follows ifcheck even for deleted posts.
                        if (params.getIfcheck() == 1){
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }
                    LogUtil.e("onResponse", "" + bindBean.getData().getData());
                    SystemPostActivity.updateCounts(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            // This catch only covers building and enqueuing the request. The callbacks run later,
            // outside this try.
            e.printStackTrace();
        }
    }
    /**
     * 保存当前页面位置信息
     */
    public final void saveScrollState() {
        // threadId must hold a numeric string here. A null or non-numeric value makes parseInt
        // throw, and nothing in this method catches it.
        ForumViewStateEntity forumViewStateEntity = PreviewDao.queryViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            // The first save for a thread inserts a record with the current scroll offset. Later
            // saves only update the offset on the existing record.
            PreviewDao.saveViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            ViewHistoryDao.getInstance().update(forumViewStateEntity);
        }
    }
}
