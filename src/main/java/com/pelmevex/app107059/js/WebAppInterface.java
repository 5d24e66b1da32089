/*
 * Exposes methods that page scripts call on the post page. Most of them fill a QfH5 event with
 * their arguments, tag it with the page view's tag, and post it on the app bus from the UI thread,
 * so subscribers can tell which page sent it. The upload call instead hands an UploadRunnable to
 * the UI thread. page is the handle getTag and isDomainWhitelisted read the view from. The two
 * public constructors reach that handle from either an IWebview or a bare X5 WebView.
 */
package com.pelmevex.app107059.js;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.event.BaseJsEvent;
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

import webview.IWebview;

/**
 * The post page's JS bridge (window.QFH5 / QFNew): the page's calls of the wap bridge, for the
 * thread it shows.
 */
public class WebAppInterface extends WapAppInterface {

    private final Activity activity;
    /**
     * The page whose view supplies the event tag and the current url; both helpers below tolerate
     * null here.
     */
    private final pc.IWebView page;

    public WebAppInterface(Activity activity, IWebview webview, boolean fromWebview, String threadId, int type, int bottomHeight) {
        super(activity, webview, threadId);
        this.activity = activity;
        // The IWebview itself serves as the page handle, so tags and url come from its view.
        this.page = webview;
    }

    public WebAppInterface(Activity activity, com.tencent.smtt.sdk.WebView webView, boolean fromWebview, String threadId) {
        // Wraps the X5 view in a lambda so the bridge reaches it through the same page interface
        // as an IWebview.
        this(activity, () -> webView, threadId);
    }

    private WebAppInterface(Activity activity, pc.IWebView page, String threadId) {
        super(activity, page, threadId);
        this.activity = activity;
        this.page = page;
    }

    /** 选择图片或视频并上传，结果回调给js */
    @JavascriptInterface
    public void uploadImageOrVideo(int type, String jsUploadOptions, String jsCallbackName) {
        // Bridge methods are called on a WebView background thread, so the upload work is moved to
        // the UI thread.
        activity.runOnUiThread(new UploadRunnable(this, type, jsUploadOptions, jsCallbackName));
    }

    /** 万能Html地址 */
    @JavascriptInterface
    public void address(String id, String functionName) {
        QfH5_AddressEvent event = new QfH5_AddressEvent();
        event.setId(id);
        event.setFunctionName(functionName);
        post(event);
    }

    /** 隐藏右上角菜单（type 2：分享和收藏） */
    @JavascriptInterface
    public void hideMenu(int type, int hideMenu) {
        QfH5_HideMenuEvent event = new QfH5_HideMenuEvent();
        event.setType(type);
        event.setHideMenu(hideMenu);
        post(event);
    }

    /** 绑定手机号的结果 */
    @JavascriptInterface
    public void jumpBindMobile(boolean bindSuccess, String functionName) {
        QfH5_JumpBindMobileEvent event = new QfH5_JumpBindMobileEvent();
        event.setBindSuccess(bindSuccess);
        event.setFunctionName(functionName);
        post(event);
    }

    /** 打开分享弹窗 */
    @JavascriptInterface
    public void openShareDialog() {
        post(new QfH5_OpenShareDialogEvent());
    }

    /** 分享到平台：1 QQ，2 QQ空间，3 朋友圈，4 微信，5 海报，6 系统分享 */
    @JavascriptInterface
    public void openShare(int platform) {
        QfH5_OpenShareEvent event = new QfH5_OpenShareEvent();
        event.setPlatform(platform);
        post(event);
    }

    /** 刷新主帖详情 */
    @JavascriptInterface
    public void refresh() {
        post(new QfH5_RefreshEvent());
    }

    /** 是否隐藏外部打开 */
    @JavascriptInterface
    public void setOutOpen(int hideOut) {
        QfH5_SetOutOpenEvent event = new QfH5_SetOutOpenEvent();
        event.setHideOut(hideOut);
        post(event);
    }

    /** 是否隐藏分享 */
    @JavascriptInterface
    public void setSharable(int hide) {
        QfH5_SetSharableEvent event = new QfH5_SetSharableEvent();
        event.setHide(hide);
        post(event);
    }

    /** 分享配置；帖子页的 description 是帖子id */
    @JavascriptInterface
    public void setShareInfo(String title, String description, String image, String url, String shareAppLink,
                             int shareType, boolean fromNewJS, String functionName) {
        QfH5_SetShareInfoEvent event = new QfH5_SetShareInfoEvent();
        event.setTitle(title);
        event.setDescription(description);
        event.setImage(image);
        event.setUrl(url);
        event.setShareAppLink(shareAppLink);
        event.setShareType(shareType);
        event.setFromNewJS(fromNewJS);
        event.setFunctionName(functionName);
        post(event);
    }

    /** 设置分享口令 */
    @JavascriptInterface
    public void setShareWord(String word, String jsCallbackName) {
        QfH5_SetShareWordEvent event = new QfH5_SetShareWordEvent();
        event.setWord(word);
        event.setJsCallbackName(jsCallbackName);
        post(event);
    }

    @JavascriptInterface
    public void setTitle() {
        // The event carries only the page tag; no title is passed from the page.
        post(new QfH5_SetTitleEvent());
    }

    @JavascriptInterface
    public void shareSuccess(String platType) {
        QfH5_ShareSuccessEvent event = new QfH5_ShareSuccessEvent();
        event.setPlatType(platType);
        // This event, like the share failure below, gets no tag, unlike the events sent through
        // post.
        activity.runOnUiThread(() -> MyApplication.getBus().post(event));
    }

    @JavascriptInterface
    public void shareFailed(String failedReason) {
        QfH5_ShareFailedEvent event = new QfH5_ShareFailedEvent();
        event.setFailedReason(failedReason);
        activity.runOnUiThread(() -> MyApplication.getBus().post(event));
    }

    /** 唤起新的H5页面后回调 functionName */
    @JavascriptInterface
    public void jumpNewWebview(String functionName) {
        QfH5_jumpNewWebviewEvent event = new QfH5_jumpNewWebviewEvent();
        // The page's tag goes in fromTag instead of setTag, and the event is posted directly
        // rather than through post.
        event.setFromTag(getTag(this));
        event.setFunctionName(functionName);
        activity.runOnUiThread(() -> MyApplication.getBus().post(event));
    }

    /** Posts the page's event with its tag, on the main thread, as WapAppInterface does. */
    private void post(BaseJsEvent event) {
        // The tag is read on the calling thread, and the bus post is queued to the UI thread so
        // subscribers can touch views.
        event.setTag(getTag(this));
        activity.runOnUiThread(() -> MyApplication.getBus().post(event));
    }

    /** The page's url is on one of the site's allowed domains (allowdomains). */
    static boolean isDomainWhitelisted(WebAppInterface bridge) {
        // A null page or view leaves url null, and the check then returns false.
        View view = bridge.page == null ? null : bridge.page.getIView();
        String url = null;
        // The page may wrap either a platform or an X5 web view, so both are tried; any other view
        // type leaves url null.
        if (view instanceof android.webkit.WebView) {
            url = ((android.webkit.WebView) view).getUrl();
        } else if (view instanceof com.tencent.smtt.sdk.WebView) {
            url = ((com.tencent.smtt.sdk.WebView) view).getUrl();
        }
        // SystemCookieUtil.isAllowed compares host suffixes: host a.b.c passes an allowed domain
        // b.c or .b.c, but fails for c.b.
        return !TextUtils.isEmpty(url) && SystemCookieUtil.isAllowed(url);
    }

    /** The tag the page's JS events carry: the web view's tag, as WapAppInterface posts them. */
    static String getTag(WebAppInterface bridge) {
        if (bridge.page != null && bridge.page.getIView() != null) {
            // String concatenation turns a missing tag into the text "null", so an untagged view
            // gives "null" rather than an empty string.
            return "" + bridge.page.getIView().getTag();
        }
        return "";
    }
}
