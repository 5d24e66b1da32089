package com.pelmevex.app107059.js;

import android.app.Activity;

import webview.IWebview;

/**
 * The post page's JS bridge (window.QFH5 / QFNew): the page's calls of the wap bridge, for the
 * thread it shows.
 */
public class WebAppInterface extends WapAppInterface {

    public WebAppInterface(Activity activity, IWebview webview, boolean fromWebview, String threadId, int type, int bottomHeight) {
        super(activity, webview, threadId);
    }

    public WebAppInterface(Activity activity, com.tencent.smtt.sdk.WebView webView, boolean fromWebview, String threadId) {
        super(activity, () -> webView, threadId);
    }
}
