package com.pelmevex.app107059.activity.Forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import webhelper.SecondaryWebView;

import share.ShareHelper;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.js.WapAppInterface;
import com.pelmevex.app107059.js.WebAppInterface;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.util.WebViewInitializer;
import com.pelmevex.app107059.webviewlibrary.WebPermissionRequest;
import com.pelmevex.app107059.webviewlibrary.WebViewUtils;
import com.pelmevex.app107059.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog;
import com.pelmevex.app107059.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app107059.wedgit.dialog.ReplyOptionsDialog;
import com.pelmevex.app107059.wedgit.postview.NewSharePosterView;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.WebViewSetup;
import com.qianfanyun.base.util.SystemInfo;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResUtil;

import com.qianfanyun.base.util.DeviceInfo;
import config.UaSuffix;

import intercept.ResourceInterceptor;

import scroll.ScrollNotifier;

import systemweb.WebChromeListener;
import systemweb.WebFileChooserCallback;
import systemweb.WebResourceListener;
import systemweb.WebUrlCallback;

import webcore.ScrollListener;
import webcore.WebBuilder;
import webcore.WebViewHelper;

import x5.WebViewChecker;

import x5web.X5ChromeClient;
import x5web.X5FileChooserCallback;
import x5web.X5ResourceCallback;
import x5web.X5UrlCallback;

public class SystemPostActivity extends BaseActivity {
    public static final int VIDEO_SCREEN_MODE = 2;
    public ShareHelper shareHelper;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public WebViewHelper webViewHelper;
    public SecondaryWebView webViewHelper2;
    public FrameLayout webContainer;

    public String threadId = null;
    public boolean awaitingCommentMode = false;
    public ImageView imageView;
    public boolean canReply = true;
    public String keyword = "";
    public ShareEntity shareEntity;
    public int lastPosition = 0;
    public int sortMode = 2;
    public WapAppInterface jsInterface;
    public ReplyOptionsDialog pagePopup;
    public DownloadDialog commentDialog;
    public String commentTag;
    public PageJumpDialog pageJumpDialog;
    public int postPageMode;
    public String replyContent;
    public String eventTag;
    public int pageIndex;
    public WxParams wxParams;
    public int floorCount;
    public String replyName = "";
    public boolean pageLoaded = false;
    public boolean posterShown = false;
    public boolean refreshing = false;
    public boolean shareEnabled = true;
    public boolean firstLoad = true;
    public boolean scrolledToTop = false;
    public int replyCount = 0;
    public int currentPage = 1;


    public final void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);


        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, "." + ResUtil.getString(R.string.site_domain));
        String normalUserAgent = getIWebview().getUserAgentString();
        normalUserAgent = normalUserAgent + "; " + UaSuffix.SUFFIX;
        jsInterface = new WapAppInterface(this, getIWebview(), eventTag);
        if (WebViewChecker.isX5(getIWebview())) {
            WebViewSetup.setupX5WebView(getIWebview().getX5WebView());
            // 设置视频全屏相关参数
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", VIDEO_SCREEN_MODE);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            getIWebview()
                    .setWebviewBuilderWithBuild(
                            new WebBuilder()
                                    .setDeviceKey(DeviceInfo.getDeviceKey())
                                    .setUserAgent(normalUserAgent)
                                    .setSource(SystemInfo.getSource())
                                    .setEventTag(eventTag)
                                    .setPermissionFlag(getPermissionFlag())
                                    .setRefreshOnResume(true)
                                    .setRelayoutBottom(true)
                                    .setSyncCookie(WebViewInitializer.shouldSyncCookie())
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                                    .addJavascriptInterface(jsInterface, "QFNewPost")
                                    .setScrollListener(new ScrollListener() {
                                        @Override
                                        public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
                                            if (newY <= 1) {
                                                updateScrollState(SystemPostActivity.this, true);
                                            } else {
                                                updateScrollState(SystemPostActivity.this, false);
                                            }
                                            ScrollNotifier.getInstance().onScrolled();
                                        }
                                    })
                                    .setX5FileChooser(new X5FileChooserCallback() {
                                        @Override
                                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                                            return onFileChooserX5(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                        }
                                    })
                                    .setX5UrlCallback(new X5UrlCallback() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                                            return shouldOverrideUrl(SystemPostActivity.this, s);
                                        }

                                        @Override
                                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                                            return shouldOverrideRequestX5(SystemPostActivity.this, webResourceRequest);
                                        }
                                    })
                                    .setX5ChromeClient(new X5ChromeClient() {
                                        @Override
                                        public void onPageStarted(String url, Bitmap bitmap) {
                                            super.onPageStarted(url, bitmap);
                                            try {
                                                setPageLoading(SystemPostActivity.this, false);
                                                if (null != icon_share) {
                                                    icon_share.setEnabled(false);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onHideCustomView() {
                                            LogUtil.e("Debug", "onHideCustomView");
                                            if (getCustomViewCallback(SystemPostActivity.this) != null) {
                                                getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                                setX5CustomView(SystemPostActivity.this, null);
                                            }
                                            fl_all.setVisibility(View.VISIBLE);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onProgressChanged(int progressValue) {
                                            super.onProgressChanged(progressValue);
                                            onProgressUpdate(SystemPostActivity.this, progressValue);

                                        }

                                        @Override
                                        public void onPageFinished(String url) {
                                            super.onPageFinished(url);
                                            handlePageFinished(SystemPostActivity.this);
                                        }

                                        @Override
                                        public void onReceivedTitle(String title) {
                                            super.onReceivedTitle(title);
                                        }

                                        @Override
                                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError error) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getSslContextX5(SystemPostActivity.this));
                                            builder.setMessage("SSL证书验证失败");
                                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    sslErrorHandler.proceed();
                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    sslErrorHandler.cancel();
                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        }

                                        @Override
                                        public void onPermissionRequest(PermissionRequest request) {
                                            WebViewUtils.handlePermissionRequest(getPermissionContextX5(SystemPostActivity.this), new X5PermissionRequest(request));
                                        }

                                        @Override
                                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                                            LogUtil.e("Debug", "onShowCustomViewX5");
                                            setX5CustomView(SystemPostActivity.this, customViewCallback);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.addView(view);
                                            frame_full_video.setVisibility(View.VISIBLE);
                                            fl_all.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onJsAlert(String url, String message, JsResult result) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getJsAlertContextX5(SystemPostActivity.this)).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    result.confirm();
                                                }
                                            });
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.show();
                                        }
                                    })
                                    .setX5ResourceCallback(new X5ResourceCallback() {
                                        @Override
                                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                                    String share_url = "" + webResourceRequest.getUrl().toString();
                                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, share_url);
                                                }
                                            });
                                            return ResourceInterceptor.INSTANCE.interceptX5(webResourceRequest);
                                        }

                                        @Override
                                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String url) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                            return null;
                                        }
                                    })
                    );
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log("download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" + s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse("" + s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            WebViewSetup.setupWebView(getIWebview().getWebView());
            getIWebview()
                    .setWebviewBuilderWithBuild(
                            new WebBuilder()
                                    .setDeviceKey(DeviceInfo.getDeviceKey())
                                    .setUserAgent(normalUserAgent)
                                    .setSource(SystemInfo.getSource())
                                    .setEventTag(eventTag)
                                    .setPermissionFlag(getPermissionFlag())
                                    .setRefreshOnResume(true)
                                    .setRelayoutBottom(true)
                                    .setSyncCookie(WebViewInitializer.shouldSyncCookie())
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                                    .addJavascriptInterface(jsInterface, "QFNewPost")
                                    .setScrollListener(new ScrollListener() {
                                        @Override
                                        public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
                                            if (newY <= 1) {
                                                updateScrollState(SystemPostActivity.this, true);
                                            } else {
                                                updateScrollState(SystemPostActivity.this, false);
                                            }
                                            ScrollNotifier.getInstance().onScrolled();
                                        }
                                    })
                                    .setFileChooser(new WebFileChooserCallback() {
                                        @Override
                                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                                            return onFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                        }
                                    })
                                    .setUrlCallback(new WebUrlCallback() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                                            return shouldOverrideUrl(SystemPostActivity.this, s);
                                        }

                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                                            return shouldOverrideRequest(SystemPostActivity.this, webResourceRequest);
                                        }
                                    })
                                    .setChromeClient(new WebChromeListener() {
                                        @Override
                                        public void onPageStarted(String url, Bitmap bitmap) {
                                            super.onPageStarted(url, bitmap);
                                            try {
                                                setPageLoading(SystemPostActivity.this, false);
                                                if (null != icon_share) {
                                                    icon_share.setEnabled(false);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onHideCustomView() {
                                            super.onHideCustomView();
                                            LogUtil.e("Debug", "onHideCustomView");
                                            if (getCustomView(SystemPostActivity.this) != null) {
                                                getCustomView(SystemPostActivity.this).onCustomViewHidden();
                                                setCustomView(SystemPostActivity.this, null);
                                            }
                                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                            fl_all.setVisibility(View.VISIBLE);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.setVisibility(View.GONE);

                                        }

                                        @Override
                                        public void onProgressChanged(int progress) {
                                            super.onProgressChanged(progress);
                                            onProgressUpdate(SystemPostActivity.this, progress);
                                        }

                                        @Override
                                        public void onPageFinished(String url) {
                                            super.onPageFinished(url);
                                            handlePageFinished(SystemPostActivity.this);
                                        }


                                        @Override
                                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getSslContext(SystemPostActivity.this));
                                            builder.setMessage("SSL证书验证失败");
                                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    handler.proceed();
                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    handler.cancel();
                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();


                                        }

                                        @Override
                                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                                            WebViewUtils.handlePermissionRequest(getPermissionContext(SystemPostActivity.this), new WebPermissionRequest(request));
                                        }

                                        @Override
                                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                                            super.onShowCustomView(view, callback);
                                            LogUtil.e("Debug", "onShowCustomView");
                                            setCustomView(SystemPostActivity.this, callback);
                                            frame_full_video.removeAllViews();
                                            frame_full_video.addView(view);
                                            frame_full_video.setVisibility(View.VISIBLE);
                                            fl_all.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getJsAlertContext(SystemPostActivity.this)).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    result.confirm();
                                                }
                                            });
                                            builder.setCancelable(false);
                                            builder.create();
                                            builder.show();
                                        }


                                    })
                                    .setResourceListener(new WebResourceListener() {
                                        @Override
                                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String share_url = "" + webResourceRequest.getUrl().toString();
                                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, share_url);
                                                }
                                            });
                                            return ResourceInterceptor.INSTANCE.intercept(webResourceRequest);
                                        }

                                        @Override
                                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                            return null;
                                        }
                                    })
                    );

            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log("download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" + s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse("" + s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {  //处理长按
            @Override
            public boolean onLongClick(View view) {
                if (WebViewChecker.isX5(getWebView(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = getWebView(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {
                        getDownloadDialog(SystemPostActivity.this).setPostInfo("" + getAuthorName(SystemPostActivity.this), getPostId(SystemPostActivity.this) + "", 0);
                        getDownloadDialog(SystemPostActivity.this).showForUrl(hitTestResult.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult = getWebView(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getDownloadDialog(SystemPostActivity.this).setPostInfo("" + getAuthorName(SystemPostActivity.this), getPostId(SystemPostActivity.this) + "", 0);
                        getDownloadDialog(SystemPostActivity.this).showForUrl(hitTestResult.getExtra());
                    }
                }

                return false;
            }
        });
        getIWebview().getIView().setDrawingCacheEnabled(true);
        ensureBaseSettings();

    }

    public static final int SHARE_DIALOG_MODE = 3;
    public long lastClickTime3 = 0L;

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime3;
        lastClickTime3 = time;
        if (timeD <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    public void loadShareWeb(String share_url) {
        NewSharePosterView newNewSharePosterView = new NewSharePosterView();
        newNewSharePosterView.bindShareData(share_url, shareEntity, 1 == postPageMode);
        newNewSharePosterView.show(this);

    }


    public int anonymousFlag2;
    public String floorAuthor;
}
