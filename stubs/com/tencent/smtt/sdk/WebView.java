// Stand-in for the Tencent X5 web SDK (WebView): a frame holding an android.webkit.WebView, to which
// loading, scripts, settings and both clients are handed on.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getView() {
        return web;
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(web.getSettings());
        }
        return settings;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** No X5 core here, so there is no extension. */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        web.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        web.evaluateJavascript(script, callback);
    }

    public void addJavascriptInterface(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        web.removeJavascriptInterface(name);
    }

    public int getWebScrollY() {
        return web.getScrollY();
    }

    public String getUrl() {
        return web.getUrl();
    }

    public boolean canGoBack() {
        return web.canGoBack();
    }

    public void goBack() {
        web.goBack();
    }

    public void reload() {
        web.reload();
    }

    public void pauseTimers() {
        web.pauseTimers();
    }

    public void resumeTimers() {
        web.resumeTimers();
    }

    public void destroy() {
        web.destroy();
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        web.setOnLongClickListener(listener);
    }

    public void setDownloadListener(DownloadListener listener) {
        web.setDownloadListener(listener);
    }

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult r = web.getHitTestResult();
        return new HitTestResult(r == null ? HitTestResult.UNKNOWN_TYPE : r.getType(), r == null ? null : r.getExtra());
    }

    public static class HitTestResult {
        public static final int UNKNOWN_TYPE = android.webkit.WebView.HitTestResult.UNKNOWN_TYPE;
        public static final int IMAGE_TYPE = android.webkit.WebView.HitTestResult.IMAGE_TYPE;
        public static final int SRC_IMAGE_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        private final int type;
        private final String extra;

        HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }
    }

    public class WebViewTransport {
        private WebView webView;

        public synchronized void setWebView(WebView webView) {
            this.webView = webView;
        }

        public synchronized WebView getWebView() {
            return webView;
        }
    }

    public void setWebViewClient(final WebViewClient client) {
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(WebView.this, request(request));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest request) {
                return response(client.shouldInterceptRequest(WebView.this, request(request)));
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, final SslErrorHandler handler, final SslError error) {
                client.onReceivedSslError(WebView.this, new com.tencent.smtt.export.external.interfaces.SslErrorHandler() {
                    public void proceed() {
                        handler.proceed();
                    }

                    public void cancel() {
                        handler.cancel();
                    }
                }, new com.tencent.smtt.export.external.interfaces.SslError() {
                    public int getPrimaryError() {
                        return error.getPrimaryError();
                    }

                    public String getUrl() {
                        return error.getUrl();
                    }
                });
            }

            @Override
            public void onReceivedHttpAuthRequest(android.webkit.WebView view, final HttpAuthHandler handler, String host, String realm) {
                client.onReceivedHttpAuthRequest(WebView.this, new com.tencent.smtt.export.external.interfaces.HttpAuthHandler() {
                    public void proceed(String username, String password) {
                        handler.proceed(username, password);
                    }

                    public void cancel() {
                        handler.cancel();
                    }
                }, host, realm);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // resultMsg is handed on unchanged, so its obj is the platform's
                // android.webkit.WebView.WebViewTransport, not this class's WebViewTransport as
                // under X5, and a cast of it to the X5 type throws ClassCastException in this
                // stub.
                return client.onCreateWindow(WebView.this, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                client.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                    public void onCustomViewHidden() {
                        callback.onCustomViewHidden();
                    }
                });
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> callback,
                                             final FileChooserParams params) {
                return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                    public void onReceiveValue(Uri[] value) {
                        callback.onReceiveValue(value);
                    }
                }, new WebChromeClient.FileChooserParams() {
                    public String[] getAcceptTypes() {
                        return params.getAcceptTypes();
                    }

                    public boolean isCaptureEnabled() {
                        return params.isCaptureEnabled();
                    }

                    public android.content.Intent createIntent() {
                        return params.createIntent();
                    }
                });
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
                return client.onJsAlert(WebView.this, url, message, result(result));
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
                return client.onJsConfirm(WebView.this, url, message, result(result));
            }

            @Override
            public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, JsResult result) {
                return client.onJsBeforeUnload(WebView.this, url, message, result(result));
            }

            @Override
            public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                      final JsPromptResult result) {
                return client.onJsPrompt(WebView.this, url, message, defaultValue, new com.tencent.smtt.export.external.interfaces.JsPromptResult() {
                    public void confirm(String value) {
                        result.confirm(value);
                    }

                    public void confirm() {
                        result.confirm();
                    }

                    public void cancel() {
                        result.cancel();
                    }
                });
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                client.onPermissionRequest(new com.tencent.smtt.export.external.interfaces.PermissionRequest() {
                    public Uri getOrigin() {
                        return request.getOrigin();
                    }

                    public String[] getResources() {
                        return request.getResources();
                    }

                    public void grant(String[] resources) {
                        request.grant(resources);
                    }

                    public void deny() {
                        request.deny();
                    }
                });
            }
        });
    }

    static com.tencent.smtt.export.external.interfaces.JsResult result(final JsResult result) {
        return new com.tencent.smtt.export.external.interfaces.JsResult() {
            public void confirm() {
                result.confirm();
            }

            public void cancel() {
                result.cancel();
            }
        };
    }

    static com.tencent.smtt.export.external.interfaces.WebResourceRequest request(final WebResourceRequest request) {
        return new com.tencent.smtt.export.external.interfaces.WebResourceRequest() {
            public Uri getUrl() {
                return request.getUrl();
            }

            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }
        };
    }

    static WebResourceResponse response(com.tencent.smtt.export.external.interfaces.WebResourceResponse r) {
        return r == null ? null : new WebResourceResponse(r.getMimeType(), r.getEncoding(), r.getData());
    }
}
