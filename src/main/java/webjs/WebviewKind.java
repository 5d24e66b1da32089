package webjs;

import webview.IWebview;

/** Tells which engine a page view runs on. */
public class WebviewKind {
    public static boolean isX5(IWebview webview) {
        // Gives the same answer as WebViewChecker.isX5; a null view gives false.
        return x5.WebViewChecker.isX5(webview);
    }
}
