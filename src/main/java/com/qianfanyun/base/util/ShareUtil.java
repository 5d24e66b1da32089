/*
 * Copies id, title, link, content and image from the entity into a ShareHelper and opens its
 * shareToMore panel.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfanyun.base.entity.webview.ShareEntity;

import share.ShareHelper;

/**
 * 直接分享一条内容(系统分享面板)
 */
public class ShareUtil {

    public static void share(Context context, ShareEntity entity) {
        new ShareHelper(context, entity.getId(), entity.getTitle(), entity.getLink(), entity.getContent(),
                entity.getImageUrl(), 0, 0, null).shareToMore();
    }
}
