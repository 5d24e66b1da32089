/*
 * Bridges JavaScript on a post page to native code. Every @JavascriptInterface method except
 * client_enable_loadmore moves its work onto the activity's UI thread, then either opens a screen
 * or posts an event on the app bus. Each posted event carries the tag of the hosting view, read
 * through getTag. The setters store thread details that openUrl packs into a Bundle, so they must
 * run before the page opens a link for those values to go along. Four actions first check login
 * and open LoginActivity instead when the user is logged out.
 */
package com.pelmevex.app107059.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.util.ErrorCodeHandler;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.util.PageNavigator;
import com.qianfanyun.base.entity.event.BaseJsEvent;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import com.pelmevex.app107059.http.ApiUrls;

import account.UserManager;

import config.AppConfig;

import pc.IWebView;

import jsevent.ChangeReadStatusEvent;

import jsevent.CancelReplyEvent;
import jsevent.CommentUserEvent;
import com.pelmevex.app107059.event.forum.FollowUserEvent;
import jsevent.UpdatePageEvent;
import jsevent.GetParamsEvent;
import com.pelmevex.app107059.event.forum.TotalPageEvent;
import com.pelmevex.app107059.event.forum.PingThreadEvent;
import jsevent.ReportPingEvent;
import jsevent.JumpFromErrorEvent;
import jsevent.JumpForumCommentEvent;
import jsevent.RewardTopListEvent;

public class WapAppInterface {
    private static final String TAG = "WapAppInterface";
    /**
     * Source of the view tag that getTag puts on events; when it is null, every event gets an
     * empty tag.
     */
    private IWebView iWebView;
    private Activity activity;
    /**
     * tid, mFid, mAuthorId and mIsAnonymous start at 0 and change only through their setters;
     * openUrl copies them, with mTag, into the Bundle for non-app links.
     */
    private int tid = 0;
    /**
     * Sent as wap_tag by openUrl; it is separate from the view tag that getTag returns for events.
     */
    private String mTag;
    private int mFid;
    private int mAuthorId;
    private int mIsAnonymous;

    /**
     * The tag given here becomes mTag for openUrl, not the tag that events carry.
     */
    public WapAppInterface(Activity activity, IWebView iWebView,String tag){
        this.activity=activity;
        this.iWebView=iWebView;
        this.mTag = tag;
    }

    /** On the X5 post page: the X5 view carries the page. */
    public WapAppInterface(Activity activity, com.tencent.smtt.sdk.WebView webView) {
        // The lambda serves as the IWebView, so getIView returns the given view and getTag reads
        // that view's tag; mTag stays null until setTag is called.
        this(activity, () -> webView, null);
    }

    /**
     * 复制内容
     */
    @JavascriptInterface
    public void contentCopy(final String content) {
        // Methods called from the page run on a WebView background thread, so this and the other
        // bridges post their work to the UI thread, which Toast and activity calls need.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //复制文本到剪贴板
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "text" only describes the clip; the content itself is copied as plain
                // text.
                ClipData clipData = ClipData.newPlainText("text", content);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 打开评论管理页面，仅管理员可用
     */
    @JavascriptInterface
    public void manageComment(final int replyId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any non-zero admin type counts here, and 0 gets a Toast instead. For replyId 42,
                // the opened address is the COMMENT_MANAGE URL followed by ?pid=42.
                if (AppConfig.getInstance().getAdminType() != 0) {
                    String url = ApiUrls.getUrl(ApiUrls.COMMENT_MANAGE) + "?pid=" + replyId;
                    PageNavigator.openUrlWithBundle(activity, url, null);
                } else {
                    Toast.makeText(activity, "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * h5 打开对应的wap地址
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("QfWapJsScope", "收到openUrl==>" + url);
                // When StringUtil.isEmpty reports the url empty, only a Toast is shown and nothing
                // opens.
                if (!StringUtil.isEmpty(url)) {
                    // Links that start with the app_name_pinyin resource string go to
                    // ActivityNavigator.openUrl with no Bundle. All other links are opened with
                    // the thread context built below.
                    if (url.startsWith(activity.getString(R.string.app_name_pinyin))) {
                        ActivityNavigator.openUrl(activity, url, false);
                    } else {
                        // Keys are sent exactly as written, including fourm_author_id, so renaming
                        // one breaks any reader of that key. Values never set through the setters
                        // go out as 0, and wap_tag may be null.
                        Bundle bundle = new Bundle();
                        bundle.putInt("fid", mFid);
                        bundle.putInt("tid", tid);
                        bundle.putString("wap_tag", mTag);
                        bundle.putInt("fourm_author_id", mAuthorId);
                        bundle.putInt("is_anonymous", mIsAnonymous);
                        PageNavigator.openUrlWithBundle(activity, url, bundle);
                    }
                } else {
                    Toast.makeText(activity, "参数不能为空哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * h5 评论主题帖
     */
    @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.e("QfWapH5JsScope", "收到jumpForumComment");
                    // The event carries nothing but the page tag.
                    BaseJsEvent jsEvent = new JumpForumCommentEvent();
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * h5 跳转到指定回复
     */
    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid, final int replyId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The parameter tid shadows the field, so this uses the id from the page, not one
                // stored by setTid. Both ids become strings, so tid 15 and replyId 3 are sent as
                // "15" and "3".
                Intent intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", tid + "");
                intent.putExtra("reply_id", "" + replyId);
                activity.startActivity(intent);

            }
        });
    }

    /**
     * 展示内容不受信任的提示
     */
    @JavascriptInterface
    public void showUnTrust(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text from the page is passed unchanged to the dialog.
                ErrorCodeHandler.showSettingsDialog(activity, text);
            }
        });
    }

    /**
     * 同步关注状态，未登录时跳转登录
     */
    @JavascriptInterface
    public void client_follow_user(final int isfollow, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When logged in, the follow state and callback name travel in a FollowUserEvent.
                // Otherwise only LoginActivity opens and no event is posted, so the page gets no
                // callback.
                if (UserManager.getInstance().isLogin()) {
                    BaseJsEvent jsEvent = new FollowUserEvent(isfollow, jsCallbackName);
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                } else {
                    LogUtil.e("client_follow_user", "is not login");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 举报pid的user
     */
    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.e("client_report_thread", "举报当前帖子pid==>" + pid + "==>authorid==>" + r_authorid);
                    // Same login gate as client_follow_user: a logged-out user gets LoginActivity
                    // and no ReportPingEvent is posted.
                    if (UserManager.getInstance().isLogin()) {
                        BaseJsEvent jsEvent = new ReportPingEvent(pid, r_authorid);
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 评论user
     *
     * @param pid         回复楼层
     * @param r_authorid  楼层作者的id
     * @param r_author    楼层作者名称
     * @param r_replyname 回复楼层名称
     */
    @JavascriptInterface
    public void client_comment_user(final String pid, final String r_authorid, final String r_author, final String r_replyname, final String extra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.e("client_comment_user", "评论当前帖子");
                    // Logged-out users are sent to LoginActivity and no CommentUserEvent is
                    // posted.
                    if (UserManager.getInstance().isLogin()) {
                        BaseJsEvent jsEvent = new CommentUserEvent(pid, r_authorid, r_author, r_replyname);
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消评论某回复
     */
    @JavascriptInterface
    public void client_cancel_reply() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("client_cancel_reply", "client_cancel_reply");
                // Posted without a login check, unlike the follow, report, comment and like calls.
                BaseJsEvent jsEvent = new CancelReplyEvent();
                jsEvent.setTag(getTag());
                MyApplication.getBus().post(jsEvent);
            }
        });
    }

    /**
     * 出错时跳转
     */
    @JavascriptInterface
    public void jump_from_error(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("jump_from_error", "jump_from_error");
                // The type from the page is placed in the event as given.
                BaseJsEvent jsEvent = new JumpFromErrorEvent(type);
                jsEvent.setTag(getTag());
                MyApplication.getBus().post(jsEvent);
            }
        });
    }

    /**
     * 获取totalpage、pingnum字段
     */
    @JavascriptInterface
    public void client_get_totalpage(final int totalpage, final int pingnum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.e("client_get_totalpage", "收到client_get_totalpage==》" + totalpage + "\npingnum==>" + pingnum);
                    // Both counts are forwarded as given; a failure in this block is only printed
                    // and is not reported to the page.
                    BaseJsEvent jsEvent = new TotalPageEvent(totalpage, pingnum);
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取参数用于右上角下拉……当前页面
     *
     * @param can_del      帖子是否可以删除
     */
    @Deprecated
    @JavascriptInterface
    public void client_get_params4Android(final int fid,
                                          final int tid,
                                          final int authorid,
                                          final String threadTitle,
                                          final int isping,
                                          final int isfavor,
                                          final int can_del,
                                          final String sharelink,
                                          final String shareimg,
                                          final String sharecontent,
                                          final String replynum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // GetParamsEvent takes can_del last, unlike this method's parameter list, so
                    // keep that order when editing either side.
                    BaseJsEvent jsEvent = new GetParamsEvent(fid, tid, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum, can_del);
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                    // Logged after posting, so this line appears only if the post did not throw.
                    LogUtil.e("client_get_params4Android", "fid==>" + fid + "\nid==>" + tid + "\nauthorid==>" + authorid + "\nthreadTitle==>" + threadTitle + "\nisping==>" + isping + "\nisfavor==>" + isfavor + "\nsharelink==>" + sharelink + "\nshareimg==>" + shareimg + "\nsharecontent==>" + sharecontent + "\nreplynum==>" + replynum + "\ncan_del==>" + can_del);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 点赞主题帖，未登录时跳转登录
     */
    @JavascriptInterface
    public void client_ping_thread(final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logged-out users get LoginActivity instead, and the callback named by the page
                // is never answered from here.
                if (UserManager.getInstance().isLogin()) {
                    LogUtil.e("client_ping_thread", "点赞");
                    BaseJsEvent jsEvent = new PingThreadEvent(jsCallbackName);
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }


    /**
     * 只打印日志
     */
    @JavascriptInterface
    public void client_enable_loadmore() {
        // Unlike the other bridges, this runs directly on the calling thread and only logs.
        LogUtil.e("QfWapJsScope", "收到client_enable_loadmore");
    }

    /**
     * wap 切换页码
     */
    @JavascriptInterface
    public void updatePage(final int page) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tag and page are both set before post hands the event to the bus.
                UpdatePageEvent event = new UpdatePageEvent();
                event.setTag(getTag());
                event.setPage(page);
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * wap 切换阅读状态（只看楼主、排序）
     */
    @JavascriptInterface
    public void changeReadStatus(final int isSeeMaster, final int supportOrder, final int replyOrder) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three values are stored exactly as the page sends them, with no checking or
                // mapping.
                ChangeReadStatusEvent event = new ChangeReadStatusEvent();
                event.setIsSeeMaster(isSeeMaster);
                event.setSupportOrder(supportOrder);
                event.setReplyOrder(replyOrder);
                event.setTag(getTag());
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * h5 打赏列表刷新
     */
    @JavascriptInterface
    public void rewardTopList(final int id, final String name, final String avator) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.e("QfWapJsScope", "rewardTopList");
                    // Declared as BaseJsEvent, so each setter call needs a cast back to
                    // RewardTopListEvent.
                    BaseJsEvent jsEvent = new RewardTopListEvent();
                    ((RewardTopListEvent) jsEvent).setId(id);
                    ((RewardTopListEvent) jsEvent).setName(name);
                    ((RewardTopListEvent) jsEvent).setAvator(avator);
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the tag stored on the view that getIView yields, converted to text, or an empty
     * string when iWebView is null. Every bus event from this class is stamped with this value.
     */
    private String getTag() {
        if (iWebView != null) {
            return "" + iWebView.getIView().getTag().toString();
        }
        return "";
    }

    /**
     * These setters feed only openUrl's Bundle; no posted event reads them.
     */
    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setFid(int fid) {
        this.mFid = fid;
    }

    /**
     * Changes the wap_tag sent by openUrl; the tag on posted events comes from the view and is
     * unaffected.
     */
    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setAuthorId(int authorId) {
        this.mAuthorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.mIsAnonymous = anonymous;
    }

}
