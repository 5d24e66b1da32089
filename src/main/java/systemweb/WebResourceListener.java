package systemweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** Resource loads of a page on the system WebView; a non-null response replaces the load. */
public interface WebResourceListener {
    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);

    /**
     * The String form matches the older WebView callback; implement both to cover every load.
     */
    WebResourceResponse shouldInterceptRequest(WebView webView, String url);
}
