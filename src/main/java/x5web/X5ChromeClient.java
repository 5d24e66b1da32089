/*
 * A base listener for X5 page events. Most methods are empty and meant to be overridden, but three
 * answer the request themselves: an SSL error cancels, a permission request is denied, and a JS
 * alert is confirmed.
 */
package x5web;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/** Page and chrome events of the X5 view, in one listener; override what is needed. */
public class X5ChromeClient {
    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onProgressChanged(int progress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    /**
     * A subclass that overrides this has to answer the handler itself.
     */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    /**
     * Confirms without showing anything, so the page's alert() returns at once.
     */
    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }
}
