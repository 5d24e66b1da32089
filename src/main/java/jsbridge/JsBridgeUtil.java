package jsbridge;

import webview.IWebview;

/** Tells which engine a page view runs on, for the JS calls made into it. */
public class JsBridgeUtil {
    public static boolean isX5(IWebview webview) {
        // Only forwards; the check itself lives in x5.WebViewChecker.
        return x5.WebViewChecker.isX5(webview);
    }
}
