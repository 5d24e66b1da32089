/*
 * Base listener for the system WebView's page and chrome events; most methods do nothing, and a
 * subclass overrides the ones it needs.
 */
package systemweb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/** Page and chrome events of the system WebView, in one listener; override what is needed. */
public class WebChromeListener {
    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onProgressChanged(int progress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        // By default a certificate error cancels the load instead of continuing it.
        handler.cancel();
    }

    public void onPermissionRequest(PermissionRequest request) {
        // Page requests for protected resources are refused unless this is overridden.
        request.deny();
    }

    public void onJsAlert(String url, String message, JsResult result) {
        // The alert is confirmed at once, so the page's script goes on without showing any dialog.
        result.confirm();
    }
}
