package x5web;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

/** Decides whether the app handles a link itself (true) or the X5 view loads it. */
public interface X5UrlCallback {
    /**
     * One overload receives the url, the other the request; both return true when the app handles
     * the link.
     */
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
