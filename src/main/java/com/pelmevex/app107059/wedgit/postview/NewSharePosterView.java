/*
 * Holds a poster address and share data, and on show() puts them in an AlertDialog holding a new
 * WebView, with a Close button and, when there is share data, a Share button. bindShareData has to
 * run before show for anything to load.
 */
package com.pelmevex.app107059.wedgit.postview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ShareUtil;

/**
 * 分享海报：加载海报页面，可以把帖子分享出去
 */
public class NewSharePosterView {
    private String posterUrl;
    private ShareEntity shareEntity;
    private boolean videoMode;

    public void bindShareData(String posterUrl, ShareEntity shareEntity, boolean videoMode) {
        this.posterUrl = posterUrl;
        this.shareEntity = shareEntity;
        this.videoMode = videoMode;
    }

    public void show(final Activity activity) {
        WebView webView = new WebView(activity);
        // A null or empty address leaves the WebView blank rather than loading.
        if (!TextUtils.isEmpty(posterUrl)) {
            webView.loadUrl(posterUrl);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(webView).setNegativeButton("关闭", null);
        // Without share data the dialog offers only Close.
        if (shareEntity != null) {
            builder.setPositiveButton("分享", (dialog, which) -> ShareUtil.share(activity, shareEntity));
        }
        builder.show();
    }
}
