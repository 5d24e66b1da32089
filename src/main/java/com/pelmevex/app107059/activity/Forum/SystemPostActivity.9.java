package com.pelmevex.app107059.activity.Forum;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import account.UserManager;

import bridge.JsBridge;

import circle.CircleTaskEvent;
import circle.CircleTaskManager;
import circle.CircleTaskRefreshEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.InspireVideoUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.HandlerUtil;
import com.wangjing.utilslibrary.LogUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import events.RedPacketChangeEvent;
import events.ReplyOptionEvent;

import webcore.WebViewHelper;

import image.SaveImageEvent;

import reply.JsReplyEvent;

import reward.RewardVideoResultEvent;

import share.CustomShareHelper;

import com.pelmevex.app107059.event.upload.UploadForumFailedEvent;
import com.pelmevex.app107059.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app107059.event.upload.UploadPaiSuccessEvent;
import upload.UploadPublishForumSuccessEvent;

public class SystemPostActivity extends BaseActivity {

    public String authorAvatar;
    public String authorId;
    public CustomShareHelper shareHelper;
    public WapAppInterface wapAppInterface;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String extraData;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    public int anonymousFlag = 0; //是否匿名
    public WebViewHelper webViewHelper2;
    public FrameLayout webContainer;
    public ImageView imageView;
    public boolean hasUnread = false;
    public boolean hasPreload = false;
    public String inspireCallbackName;
    public long lastClickTime3 = 0;
    public int currentPage2;
    public String forumCallbackName;
    public int rewardOrderId;
    public int pageType;
    public int replyCount;
    public String threadId = null;
    public String stateCode = "0";
    public int lastPosition = 0;
    public int sortMode = 2;
    public int scrollState = 0;

    public String eventTag;
    public float density;
    public String forumName;

    public String commentTag;

    public void onEvent(CircleTaskEvent event) {
        CircleTaskManager.getInstance().bind(circle_task_progress, threadId);
    }

    /**
     * 支付结果回调
     *
     * @param result
     */
    public void onEvent(PayResultEvent result) {
        // Every screen hears the same bus events, so each handler first checks its tag against
        // eventTag and drops events that belong to another page.
        if (!eventTag.equals(result.getTag())) {
            return;
        }
        // A success code whose order id matches rewardOrderId is this page's own reward payment.
        // The page gets its own client_reward_success call and the generic callback below is
        // skipped.
        if (result.getResultCode() == 9000 && rewardOrderId == result.getOrderId()) {
            // Argument order is uid, name, avatar, the constant 2, density and forumName. Only the
            // strings go through toJsStringLiteral; uid and density are numbers and go in as they
            // are.
            String js_str = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ","
                    + toJsStringLiteral(UserManager.getInstance().getUserName()) + ","
                    + toJsStringLiteral(UserManager.getInstance().getAvatar())
                    + ",2," + density + "," + toJsStringLiteral(forumName) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(js_str);
            }
            return;
        }
        // Any other success sends only the order id to the JS function named in the event, 200 ms
        // later on the shared handler.
        if (result.getResultCode() == 9000) {
            // 稍后再通知页面，订单号交给js回调
            HandlerUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = new JSONObject();
                    data.put("order_id", result.getOrderId());
                    // Runs after the delay, when the activity may already be finishing, so the
                    // webview is looked up at that moment rather than captured before.
                    JsBridge.callback(SystemPostActivity.webviewOf(SystemPostActivity.this), 1, data.toString(), result.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject error = new JSONObject();
            error.put("error", result.getResultText());
            // On failure the raw result code is passed on as the callback status, with the result
            // text under "error".
            JsBridge.callback(getIWebview(), result.getResultCode(), error.toString(), result.getFunctionName());
        }
    }

    private static String toJsStringLiteral(String value) {
        // String.valueOf turns a null into the four letters null, so a null user name or forum
        // name reaches JS as the string "null", not the JS null value.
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
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(UploadPaiSuccessEvent event) {
        // commentTag is only set by PostSideEvent. Until then, local-circle upload results have no
        // JS function to receive them and are ignored.
        if (TextUtils.isEmpty(commentTag)) {
            return;
        }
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
        // The failure text starts with the configured local-circle name, so the message matches
        // what the app calls that section.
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
        commentTag = event.getFunctionName();
    }

    public void onEvent(UploadForumFailedEvent event) {
        // forumCallbackName is only set by PostThreadEvent. Without it, thread-publish results are
        // dropped.
        if (TextUtils.isEmpty(forumCallbackName)) {
            return;
        }
        JSONObject error = new JSONObject();
        error.put("error", "帖子发布失败");
        // Publish failure uses status 2 and success uses 1. This differs from the local-circle
        // failure above, which uses 0.
        JsBridge.callback(getIWebview(), 2, error.toString(), forumCallbackName);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(forumCallbackName)) {
            return;
        }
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
        // The share word and its JS callback name are kept in authorAvatar and authorId, so they
        // are read back under those names.
        authorAvatar = event.getWord();
        authorId = event.getJsCallbackName();
        // An empty share word is refused with status 2 and an error text; a non-empty one is
        // confirmed with status 1 and an empty body.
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
        // Appending "" turns a null function name into the text "null", so the emptiness check
        // only catches a real empty string.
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
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // threadId starts as null, so this comparison throws if a red-packet event arrives
            // before threadId is set. Only packets aimed at this thread id trigger a refresh.
            if (threadId.equals(Integer.toString(event.getTargetId()))) {
                ensureBaseSettings();
            }
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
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
        JsBridge.callback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    /**
     * Not filtered by tag, so any page's red-packet event is reported to this page's webview.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject result = new JSONObject();
        result.put("order_id", event.getOrder_id());
        result.put("package_id", event.getPackage_id());
        JsBridge.callback(getIWebview(), 1, result.toString(), event.getFuncationName());
    }

    //js唤起回复
    public void onEvent(JsReplyEvent event) {
        if (eventTag.equals(event.getTag())) {
            // While face-auth limit level 1 applies, the reply dialog does not open and the JS
            // callback is never called.
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("additionalParams", event.getAdditionalParams());
            params.put("requestUrl", event.getRequestUrl());
            params.put("callbackName", event.getJsCallbackName());
            // The callback name and eventTag go along with the dialog so the later
            // CustomForumReplyEvent can be sent back to this page's JS function.
            params.put("jsTag", eventTag);
            openReplyDialog("", "回复 ", getHostLabel(), "0", event.getDefaultText(), 2, params);
        }
    }

    public void onEvent(CustomForumReplyEvent event) {
        if (eventTag.equals(event.getTag())) {
            // The counter is increased on the client so the shown reply count updates without
            // reloading.
            int count = ++replyCount;
            tv_reply_num.setText(String.valueOf(count));
            // callbackParams must parse as a JSON object; if it is null the result is null and the
            // next put throws.
            JSONObject result = JSON.parseObject(event.getCallbackParams());
            result.put("is_anonymous", event.getAnonymous());
            JsBridge.callbackData(getIWebview(), result.toString(), event.getCallbackName());
        }
    }

    public void onEvent(UpdateInsipreTask task) {
        if (eventTag.equals(task.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    //用户点击分享后的回调返回js通知
    public void onEvent(CusShareEvent event) {
        // Not filtered by tag, so share events from any page open this page's share dialog.
        List<CusShareEntity> list = event.getList();
        shareHelper.setShareList(list);
        shareHelper.showDialog(getIWebview());
    }

    //获取到webview 长宽 的监听事件
    public void onEvent(FullVideoSizeEvent event) {
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》" + "width==>" + event.getWidth() + " height==>" + event.getHeight());
        // customViewCallback is only non-null while a web view is in full screen, so orientation
        // only changes during full-screen video. A portrait video leaves the orientation
        // unchanged.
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
        // Tells RewardVideoActivity whether an ad was already preloaded. It is cleared once the
        // reward result comes back, so the next video loads fresh.
        hasPreload = true;
        InspireVideoUtil.INSTANCE.preload(mContext, event.getType(), eventTag);

    }

    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Stored for RewardVideoResultEvent, which has no callback name of its own and reports to
        // the most recent request.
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
