package com.pelmevex.app107059.activity.Forum;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.dialog.ReplyOptionsDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.pelmevex.app107059.entity.forum.CheckAnonymous;
import com.pelmevex.app107059.entity.forum.Params;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import bridge.JsBridge;
import config.AppConfig;
import database.ViewHistoryDao;
import listener.PosterCallback;
import network.ApiClient;
import poster.PosterBuilder;
import callback.ApiCallback;
import retrofit2.Call;
import api.ForumApi;
import statistics.StatisticsTracker;

/**
 * Post detail screen whose body is rendered in a WebView; the native bottom bar (reply, like,
 * collect, share counts) is kept in step with the page through JS callbacks and server responses.
 */
public class SystemPostActivity extends BaseActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    public int authorFlag;
    public String forumName;
    public String extraData;
    public int fid;
    public JsReplyView jsReplyView;
    public int userId;
    public String defaultId = "0";
    public String keyword = "";
    public boolean enableShare = true;
    public int lastPosition = 0;
    public int sortMode = 2;
    public int anonymousFlag = 0;
    public int currentPage = 1;
    public int initialPage = 1;
    public WxParams wxParams;
    public int replyPosition;
    public DownloadDialog commentDialog;
    public ReplyOptionsDialog pagePopup;
    public ReplyConfig replyConfig;
    public int loadState;
    public long lastClickTime2 = 0L;
    public long lastClickTime3 = 0L;
    public float density;
    public int replyCount;
    public int pageCount;
    public String content;
    public FrameLayout webContainer;
    public ImageView imageView;
    public String threadId = null;
    public boolean awaitingCommentMode = false;
    public WapAppInterface wapAppInterface;
    public String threadTitle;
    public String shareText;
    public int collectStatus;
    public boolean pageLoaded = false;
    public PosterBuilder pageState;

    public final void collectPost(final int tid, final int fid) {
        ApiClient.getInstance().create(ForumApi.class).collect(tid, fid).enqueue(new ApiCallback<BaseEntity<Void>>() {


            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int e) {
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                // The collect call toggles: the current local status decides which icon, toast and
                // tracking value are applied. The local flag flips only on success, so a failed
                // request leaves the UI unchanged.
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
                // The progress dialog may be shown by the caller. It is dismissed after any
                // outcome, but not once the activity is finishing.
                if (!isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                    getProgressDialog(SystemPostActivity.this).dismiss();
                }
            }
        });
    }

    public final void likePost(final String callback) {
        // Guards against double taps: a second like request is dropped while the first is in
        // flight. The flag is cleared in onAfter, and also in onFail.
        if (awaitingCommentMode) {
            return;
        }
        // Thumbs-up type sent to the server: 0 when fid is 1, otherwise 1. Below, tag 1 is tracked
        // as like action 1 and is the only case that may show a red-packet task.
        final int tag = (this.fid == 1) ? 0 : 1;
        // Set before the request is enqueued, so a re-entrant call made before the callback runs
        // is already blocked.
        this.awaitingCommentMode = true;
        ApiClient.getInstance().create(ForumApi.class).thumbsUp(tag, userId + "", threadId + "", extraData, 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onAfter() {
                setAwaitingCommentMode(SystemPostActivity.this, false);
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> bb, Throwable ex, int e) {
                // On network failure the page's like state is re-synced from the tab value, so the
                // WebView does not stay showing an optimistic toggle.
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
                paiPostLikeEvent.setLike(getTab(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                if (getTab(SystemPostActivity.this) == 0) {
                    // An empty counter text means zero likes, because the count view is cleared to
                    // "" whenever it drops to zero. For example "" becomes 1, and "7" becomes 8.
                    int replyCount = StringUtil.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    replyCount++;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(String.valueOf(replyCount));
                } else {
                    // Unlike path: the text is parsed without an empty check, so it assumes a
                    // number is shown. A result of 0 or less hides the view and clears it to ""
                    // rather than showing "0".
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
                // When the JS praise hook is enabled, the page-supplied callback name is invoked
                // as callback(uid,vip,tag). Otherwise a fixed page function is called, with vip
                // and tag passed as quoted strings.
                if (SystemPostActivity.isPraiseJsEnabled(SystemPostActivity.this)) {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeSelectContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getLikeMainColorContext(SystemPostActivity.this))));
                    JsBridge.callJs(SystemPostActivity.getJsWebView(SystemPostActivity.this), callback + "(" + uidStr + "," + isVip + "," + tagStr + ");");
                } else {
                    SystemPostActivity.getJsWebView(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uidStr + ",\"" + isVip + "\",\"" + tagStr + "\")");
                }
                // Like status is stored only after the server confirms, so the local state never
                // runs ahead of the server.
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
                    // A task_info object may arrive with a successful like; it is shown only for
                    // tag 1 and only when both the data and task_info are present.
                    if (data.getData() != null && data.getData().task_info != null) {
                        postBottomRedPacket.setTaskInfo(data.getData().task_info);
                        postBottomRedPacket.showTask(data.getData().task_info);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int e) {
                // Non-success return: the page is re-synced and the native icon is set back to the
                // state it had before the toggle. Tab 0 meant "was not liked", so the unselected
                // icon is restored.
                SystemPostActivity.getWebViewHelper(SystemPostActivity.this).updateLikeStatus(getTab(SystemPostActivity.this));
                if (getTab(SystemPostActivity.this) == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeSelectContextAlt(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getLikeMainColorContextAlt(SystemPostActivity.this))));
                }
            }
        });
    }

    /**
     * Restores list paging to its defaults: page 1, sort mode 2, not anonymous, scroll position at
     * the top.
     */
    public final void resetPaging() {
        this.lastPosition = 0;
        this.sortMode = 2;
        this.anonymousFlag = 0;
        this.currentPage = 1;
        this.initialPage = 1;
    }

    public final void saveReadHistory(Params entity) {
        // Users can opt out of read history through this MMKV flag; when it is set, nothing is
        // written.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(entity.getTid());
        viewHistoryItemEntity.setContent(entity.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(entity.getReplies());
        viewHistoryItemEntity.setType(1);
        // Type 1 marks a thread entry; the like count is written as -1, which stands for "not
        // known" in this record.
        viewHistoryItemEntity.setNum_like(-1);
        ViewHistoryDao.getInstance().insert(viewHistoryItemEntity);
    }

    /**
     * Each count badge is placed once its size is known: its X is set so the badge overlaps the
     * right edge of its icon, and it is lifted by a quarter of its height. Each listener removes
     * itself on its first callback, so later layouts do not keep moving the badge.
     */
    public final void layoutCountViews() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: an icon right edge at 100px with a 22px-wide badge gives x = 100 - 10 =
                // 90, so about 45% of the badge sits over the icon.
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
        tvPage.setVisibility(View.VISIBLE);
        String indicator = currentPage + "/" + totalPages;
        tvPage.setText(indicator);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * 启用/禁用下拉刷新
     */
    public final void setSwipeEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Builds the reply composer config and shows it only after the anonymous check returns. All
     * the shared fields are filled in onAfter, so the dialog opens whether the check succeeds,
     * fails or is refused.
     */
    public final void openReplyDialog(final String comment_id, final String page_title_pre, final String page_title_after, final String callback, final String viewadvId, final int messageType, final Map<String, String> map) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            this.replyConfig = new ReplyConfig();
        }
        Map<String, Object> maps = new HashMap<>();
        // The fid parameter sent here is taken from loadState, not from the fid field.
        maps.put("fid", loadState);
        maps.put("tid", threadId);
        ApiClient.getInstance().create(ForumApi.class).checkAnonymous(maps).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                // hideUser: 2 means anonymous is allowed and the toggle button is shown, 1 means
                // allowed without the button, 0 means not allowed. Any failed check falls back to
                // 0.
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
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int e) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onAfter() {
                getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                if (TextUtils.isEmpty(AppConfig.getInstance().getReplyPlaceholder())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getResourceContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppConfig.getInstance().getReplyPlaceholder();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;
                getReplyConfig(SystemPostActivity.this).content = 1;
                getReplyConfig(SystemPostActivity.this).style = 0;
                // With no options JSON, emoji, @ and attachments (attach type 3) are all enabled.
                // When JSON is given, each missing or false key turns that feature off.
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
                    // A non-empty placeholder replaces the dialog title with "回复给" followed by the
                    // text, after any "回复" is removed. For example "回复张三" gives a title suffix of
                    // "张三".
                    String textPlaceholder = jsonObject.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }

                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                // Attachment limits passed to the composer: up to 9 images, 1280 max size,
                // compression level 80, with the camera offered.
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;

                // The async callback can arrive after the activity is torn down; showing a
                // fragment on a destroyed manager would throw, so the call returns early.
                if (getSupportFragmentManager().isDestroyed()) {
                    return;
                }
                getJsReplyView(SystemPostActivity.this).show(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this), getJsWebView(SystemPostActivity.this), true, messageType, getFid(SystemPostActivity.this), Integer.parseInt(getFidText(SystemPostActivity.this)), comment_id, getAnonymousFlag(SystemPostActivity.this) + "", callback, getThreadTag(SystemPostActivity.this), map);
            }
        });
    }

    public final void handlePosterBitmap(Bitmap bitmap) {
    }

    /**
     * The poster builder is created once and reused. Later calls restart capture on the first
     * WebView passed in, not on the one given to that call.
     */
    public final void generatePoster(final WebView webView) {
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
                            // Auto-scroll moves the page while capturing, so the page is scrolled
                            // back to the top once the bitmap is ready.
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
}
