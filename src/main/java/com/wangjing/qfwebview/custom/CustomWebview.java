/*
 * Adapts Android's system WebView to the IWebview interface: each call is forwarded to one WebView
 * made in the constructor, and the X5-specific methods return null. setWebviewBuilderWithBuild
 * applies a WebBuilder: it enables JavaScript and DOM storage, sets the user agent, tag and
 * JavaScript interfaces, then installs clients that relay page events to the builder's listeners
 * or to a default WebChromeListener. After release, methods that call into the view throw
 * NullPointerException.
 */
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import systemweb.WebChromeListener;
import webcore.WebBuilder;
import webview.IWebview;

/** A page view on the system WebView. */
public class CustomWebview implements IWebview {
    /**
     * Created once in the constructor and set to null only by release.
     */
    private WebView webView;

    public CustomWebview(Context context) {
        webView = new WebView(context);
    }

    @Override
    public View getIView() {
        return webView;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        // No X5 view backs this class, so callers must handle null here.
        return null;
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
        webView.scrollTo(x, y);
    }

    @Override
    public int getScrollY2() {
        return webView.getScrollY();
    }

    @Override
    public String getUserAgentString() {
        return webView.getSettings().getUserAgentString();
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Third-party cookie acceptance is set for this one WebView through the global
        // CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }

    @Override
    public WebView.HitTestResult getHitTestResult2() {
        return webView.getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        return null;
    }

    @Override
    public void setWebviewBuilderWithBuild(final WebBuilder builder) {
        // JavaScript and DOM storage are turned on before anything else, whatever the builder
        // holds.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A null or empty user agent keeps the WebView's default string.
        if (!TextUtils.isEmpty(builder.getUserAgent())) {
            webView.getSettings().setUserAgentString(builder.getUserAgent());
        }
        // The builder's event tag is stored on the view, so code that holds only the view can tell
        // which page it is.
        webView.setTag(builder.getEventTag());
        for (Map.Entry<String, Object> e : builder.getJavascriptInterfaces().entrySet()) {
            // Each map key becomes the JavaScript-side object name and its value the Java object
            // bridged under that name.
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        // The scroll listener is attached only when present; View.OnScrollChangeListener needs API
        // level 23 or newer.
        if (builder.getScrollListener() != null) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    builder.getScrollListener().onScrollChanged(x, y, oldX, oldY);
                }
            });
        }
        // A default WebChromeListener stands in when none is given, so the client callbacks below
        // never check for null.
        final WebChromeListener chrome = builder.getChromeClient() != null ? builder.getChromeClient() : new WebChromeListener();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a URL callback this returns false, so the WebView loads the URL itself;
                // the request-based overload below follows the same rule.
                return builder.getUrlCallback() != null && builder.getUrlCallback().shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.getUrlCallback() != null && builder.getUrlCallback().shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returning null lets the WebView fetch the resource normally.
                return builder.getResourceListener() == null ? null : builder.getResourceListener().shouldInterceptRequest(view, request);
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
                // The SSL error and its handler go to the listener, which must proceed or cancel;
                // this client does neither itself.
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
            public void onShowCustomView(View view, CustomViewCallback callback) {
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
                // Returning true tells the WebView the alert is handled, so it shows no dialog of
                // its own and the listener must confirm or cancel result.
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // False when no chooser is set, so the request is declined; a true return leaves
                // the chooser bound to invoke the callback.
                return builder.getFileChooser() != null && builder.getFileChooser().onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    public void release() {
        if (webView != null) {
            // destroy runs before the field is cleared; a second release finds null and does
            // nothing.
            webView.destroy();
            webView = null;
        }
    }
}
