package com.pelmevex.app107059.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import share.ShareHelper;

import account.UserManager;

import api.PublishForumApi;

import appevent.JumpToRewardEvent;
import com.pelmevex.app107059.event.webview.RefreshEvent;

import bitmaputil.BitmapUtil;

import callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ShareUtil;
import com.qianfanyun.base.util.ReplyUtil;
import com.pelmevex.app107059.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.util.StatisticsUtil;
import com.qianfanyun.base.util.ActivityGuard;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.DelayedTaskScheduler;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.ApiClient;

import imageutil.ImageUtil;

import bridge.JsBridge;
import jsbridge.JsBridgeUtil;

import com.pelmevex.app107059.event.forum.CloseEvent;
import com.pelmevex.app107059.event.forum.FollowUserEvent;
import jsevent.LikePostEvent;
import jsevent.PageChangeEvent;
import jsevent.ReplyOptionsEvent;
import jsevent.ReplyToCommentEvent;
import jsevent.ReplyToPostEvent;
import com.pelmevex.app107059.event.forum.RewardListEvent;

import retrofit2.Call;

import taskevent.TaskRewardEvent;

public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.tv_page)
    TextView tvPage;

    public FrameLayout webContainer;
    public String threadId = null;
    public int userId;
    public int collectStatus;
    public ImageView imageView;

    public String extraData;//threadtitle
    public String shareLink;
    public String shareImage;
    public String postId;
    public int anonymousFlag2;
    public float density;
    public int currentPage2;
    public String forumName;
    public int loadState;
    public String shareFunctionName;
    public String threadContent;
    public ShareHelper shareHelper;
    public WapAppInterface jsInterface;
    public String replyContentHtml;
    public String authorAvatar2;
    public String commentTag;
    public int authorId2;
    public String commentId;
    public WxParams wxParams;
    public ShareEntity shareEntity;
    public int postFlag;

    public boolean awaitingCommentMode = false;
    public String authorAvatar;
    public String defaultId = "0";
    public String eventTag;
    public boolean canReply = true;
    public ProgressDialog progressDialog;
    public String keyword = "";
    public int currentPage = 1;
    public int initialPage = 1;
    public int pendingCount = 0;
    public boolean canAddComment = false;
    public boolean hasUnread = false;
    public long lastClickTime3 = 0L;
    public boolean isFixedAddress = false;
    public boolean fromNewJs = false;

    //点击事件
    public void onEvent(ReplyToPostEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        //如果是登陆用户 用户可以直接回复回帖
        if (UserManager.getInstance().isLogin()) {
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
        isFixedAddress = true;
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

        ApiClient.getInstance().create(PublishForumApi.class).followUser(userId + "", follow).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> ret) {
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
            //单引号转义，换行去掉，避免js字符串中断
            replyContentHtml = (event.getReplyContent() + "").replace("'", "\\'");
            //判断正则表达式
            String regex = "\\[s:[0-9]+\\]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(replyContentHtml);
            while (matcher.find()) {
                String smilCode = matcher.group();
                for (ExpressionClassification classification : ExpressionManager.getInstance().getClassifications()) {
                    for (EveryExpression expression : classification.allExpression) {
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
            String url = "javascript:" + "client_comment_user(" + toJsString(keyword2) + "," + toJsString(UserManager.getInstance().getUid()) + "," + toJsString(UserManager.getInstance().getUserName())
                    + "," + replyContentHtml + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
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
            collectStatus++;
            tv_reply_num.setText(collectStatus + "");
            tv_reply_num.setVisibility(View.VISIBLE);
            layoutCountViews();
            authorAvatar2 = Integer.parseInt(authorAvatar2) + 1 + "";
            initialPage = getPageCount(Integer.parseInt(authorAvatar2));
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
            if (event.getIdentity().contains("楼主"))
                username += "(楼主)";
        }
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
        resetPaging();
        ensureBaseSettings();
    }

    public void onEvent(RefreshEvent event) {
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

        mShareDialog.setScreenshot(getIWebview().getIView().getDrawingCache());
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
        if (event.getType() != 1) {
            return;
        }
        if (event.getStatus() == 1) {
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
}
