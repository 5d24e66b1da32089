package x5web;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/** Resource loads of a page on the X5 view; a non-null response replaces the load. */
public interface X5ResourceCallback {
    /**
     * Return null to let the view load the resource itself; one overload gets the request, the
     * other only the url.
     */
    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);

    WebResourceResponse shouldInterceptRequest(WebView webView, String url);
}
