package systemweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Decides whether the app handles a link itself (true) or the system WebView loads it. */
public interface WebUrlCallback {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    /**
     * Keep both overloads consistent; the request form also carries the method and headers.
     */
    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
