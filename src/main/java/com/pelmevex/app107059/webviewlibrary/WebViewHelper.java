package com.pelmevex.app107059.webviewlibrary;

import android.content.Context;

import com.wangjing.qfwebview.custom.CustomWebview;

import webview.IWebview;

/**
 * The web view a reply box opened outside a web page answers through.
 */
public class WebViewHelper {

    public static IWebview getWebInfo(Context context) {
        // A new view on each call; it is not cached or attached to a window.
        return new CustomWebview(context);
    }
}
