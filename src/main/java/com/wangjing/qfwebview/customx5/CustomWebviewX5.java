/*
 * Wraps a Tencent X5 WebView behind the IWebview interface, so callers drive pages without
 * touching the engine type. The constructor creates the view. setWebviewBuilderWithBuild then
 * turns on JavaScript and DOM storage, and feeds a WebBuilder's user agent, tag, script
 * interfaces, scroll listener and callbacks into one WebViewClient and one WebChromeClient. Page,
 * progress, title, custom-view, permission, alert and SSL events all go to a single
 * X5ChromeClient. URL overriding, request interception and file choosing go to the builder's
 * optional X5 callbacks. release destroys the view and nulls the field, so no other method may be
 * called after it.
 */
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import webcore.WebBuilder;
import webview.IWebview;
import x5web.X5ChromeClient;

/** A page view on the X5 engine. */
public class CustomWebviewX5 implements IWebview {
    /**
     * The one engine view that every method delegates to; it is null only after release.
     */
    private WebView webView;

    public CustomWebviewX5(Context context) {
        webView = new WebView(context);
    }

    @Override
    public View getIView() {
        return webView;
    }

    @Override
    public android.webkit.WebView getWebView() {
        // This wrapper holds no system WebView, so callers asking for the android.webkit type get
        // null and must use getX5WebView instead.
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls the engine's inner view returned by getView rather than the wrapper object;
        // getScrollY2 reads the engine's own web scroll position instead.
        webView.getView().scrollTo(x, y);
    }

    @Override
    public int getScrollY2() {
        return webView.getWebScrollY();
    }

    @Override
    public String getUserAgentString() {
        return webView.getSettings().getUserAgentString();
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies((android.webkit.WebView) webView.getView(), accept);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // As with getWebView, no hit-test result of the system type exists here;
        // getHitTestResult2X5 gives the X5 one.
        return null;
    }

    @Override
    public WebView.HitTestResult getHitTestResult2X5() {
        return webView.getHitTestResult();
    }

    @Override
    public void setWebviewBuilderWithBuild(final WebBuilder builder) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A null or empty user agent leaves the engine's default string in place.
        if (!TextUtils.isEmpty(builder.getUserAgent())) {
            webView.getSettings().setUserAgentString(builder.getUserAgent());
        }
        // Stored on the view so that code holding only the view can reach the builder's event tag.
        webView.setTag(builder.getEventTag());
        // Each map key becomes the JavaScript name under which its value object is exposed to
        // pages.
        for (Map.Entry<String, Object> e : builder.getJavascriptInterfaces().entrySet()) {
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        // The builder is asked for its listener again on every scroll event, not only here, so it
        // must keep returning a non-null one.
        if (builder.getScrollListener() != null) {
            webView.getView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    builder.getScrollListener().onScrollChanged(x, y, oldX, oldY);
                }
            });
        }
        // With no X5ChromeClient from the builder a fresh one is used, so the forwarding below
        // always has a target; this one instance receives the events of both clients.
        final X5ChromeClient chrome = builder.getX5ChromeClient() != null ? builder.getX5ChromeClient() : new X5ChromeClient();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no URL callback, both overloads return false and the engine loads the URL
                // itself; true means the callback took it over.
                return builder.getX5UrlCallback() != null && builder.getX5UrlCallback().shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.getX5UrlCallback() != null && builder.getX5UrlCallback().shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null response lets the engine fetch the resource normally.
                return builder.getX5ResourceCallback() == null ? null : builder.getX5ResourceCallback().shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                chrome.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                chrome.onPageFinished(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler is passed on undecided, leaving proceed or cancel to the chrome
                // client.
                chrome.onReceivedSslError(handler, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                chrome.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                chrome.onReceivedTitle(title);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                chrome.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                chrome.onHideCustomView();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                chrome.onPermissionRequest(request);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                chrome.onJsAlert(url, message, result);
                // Returning true tells the engine the alert is handled, so it shows no dialog of
                // its own; the JsResult goes to the chrome client, which then has to confirm or
                // cancel it.
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Without a file chooser this returns false, and the callback is never answered by
                // this code.
                return builder.getX5FileChooser() != null && builder.getX5FileChooser().onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    public void release() {
        // The null check turns a second release into a no-op.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
