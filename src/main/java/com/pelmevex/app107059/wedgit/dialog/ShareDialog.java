package com.pelmevex.app107059.wedgit.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app107059.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;

import share.ShareHelper;

/**
 * 分享一篇帖子到指定平台(页面JS指定平台时用)：QQ、QQ空间、朋友圈、微信或海报
 */
public class ShareDialog {
    private final Context context;
    private final ShareHelper helper;
    private final ShareEntity entity;

    public ShareDialog(Context context, FragmentManager fragmentManager, String tid, String title, String link, String content,
                       String imageUrl, int shareType, int shareFlag, WxParams wxParams, String shareWord) {
        this.context = context;
        this.helper = new ShareHelper(context, tid, title, link, content, imageUrl, shareType, shareFlag, wxParams);
        this.entity = new ShareEntity(tid, title, link, content, imageUrl, shareType, 0, 0, shareFlag, shareWord, link, "", wxParams);
    }

    public void setScreenshot(Bitmap bitmap) {
        helper.setBitmap(bitmap);
    }

    public void shareToQQ() {
        helper.shareToQQ();
    }

    public void shareToQZone() {
        helper.shareToQzone();
    }

    public void shareToMoments() {
        helper.shareToWeixinCircle();
    }

    public void shareToWeChat() {
        helper.shareToWeixin();
    }

    /** The share poster of the post (its link's page), shown over the current screen. */
    public void shareAsPoster() {
        NewSharePosterView posterView = new NewSharePosterView();
        posterView.bindShareData(entity.getLink(), entity, false);
        posterView.show((Activity) context);
    }
}
