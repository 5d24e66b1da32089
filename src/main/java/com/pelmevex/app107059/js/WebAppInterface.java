package com.pelmevex.app107059.js;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.pelmevex.app107059.js.system.SystemCookieUtil;

import webview.IWebview;

/**
 * The post page's JS bridge (window.QFH5 / QFNew): the page's calls of the wap bridge, for the
 * thread it shows.
 */
public class WebAppInterface extends WapAppInterface {

    private final Activity activity;
    private final pc.IWebView page;

    public WebAppInterface(Activity activity, IWebview webview, boolean fromWebview, String threadId, int type, int bottomHeight) {
        super(activity, webview, threadId);
        this.activity = activity;
        this.page = webview;
    }

    public WebAppInterface(Activity activity, com.tencent.smtt.sdk.WebView webView, boolean fromWebview, String threadId) {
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
        activity.runOnUiThread(new UploadRunnable(this, type, jsUploadOptions, jsCallbackName));
    }

    /** The page's url is on one of the site's allowed domains (allowdomains). */
    static boolean isDomainWhitelisted(WebAppInterface bridge) {
        View view = bridge.page == null ? null : bridge.page.getIView();
        String url = null;
        if (view instanceof android.webkit.WebView) {
            url = ((android.webkit.WebView) view).getUrl();
        } else if (view instanceof com.tencent.smtt.sdk.WebView) {
            url = ((com.tencent.smtt.sdk.WebView) view).getUrl();
        }
        return !TextUtils.isEmpty(url) && SystemCookieUtil.isAllowed(url);
    }

    /** The tag the page's JS events carry: the web view's tag, as WapAppInterface posts them. */
    static String getTag(WebAppInterface bridge) {
        if (bridge.page != null && bridge.page.getIView() != null) {
            return "" + bridge.page.getIView().getTag();
        }
        return "";
    }
}
