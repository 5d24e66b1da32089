package webview;

import android.view.View;
import android.webkit.WebView;

import webcore.WebBuilder;

/**
 * One web page view on either engine: the system WebView (CustomWebview) or X5 (CustomWebviewX5).
 * getWebView() / getX5WebView() give the engine's own view, the other one is null.
 */
public interface IWebview extends pc.IWebView {
    WebView getWebView();

    /**
     * Non-null only on the X5 engine; WebViewChecker.isX5 relies on this.
     */
    com.tencent.smtt.sdk.WebView getX5WebView();

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void scrollTo(int x, int y);

    int getScrollY2();

    String getUserAgentString();

    void setAcceptThirdPartyCookies(boolean accept);

    /**
     * The system engine's result; X5 views answer through getHitTestResult2X5.
     */
    WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    /** Applies the builder: user agent, JS interfaces, tag and the callbacks. */
    void setWebviewBuilderWithBuild(WebBuilder builder);

    void release();
}
