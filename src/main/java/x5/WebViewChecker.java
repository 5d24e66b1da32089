package x5;

import webview.IWebview;

/** Tells which engine a page view runs on. */
public class WebViewChecker {
    public static boolean isX5(IWebview webview) {
        // A null view, or one without an X5 view, counts as the system engine.
        return webview != null && webview.getX5WebView() != null;
    }
}
