/*
 * Starts SelectContactsActivity in two ways. To pick a user to @, it carries the input box's
 * position and cursor index. To share, it carries a title and a link. openUrl passes straight
 * through to PageNavigator.
 */
package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app107059.activity.My.SelectContactsActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * 输入框里@人：打开选择联系人页面，选中的人由AtUserEvent带回；站内分享给联系人
 */
public class AtInsertUtil {

    public static void openAtUserSelect(Context context, String position, int cursorIndex) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
    }

    /** Shares inside the app: the chosen contact gets the title and link. */
    public static void shareInApp(Context context, ShareEntity shareEntity) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        // Only the title and link are taken from the ShareEntity; none of its other fields are
        // passed on.
        intent.putExtra("share_title", shareEntity.getTitle());
        intent.putExtra("share_link", shareEntity.getLink());
        context.startActivity(intent);
    }

    /** Opens the page the link leads to (see PageNavigator.openUrl). */
    public static void openUrl(Context context, String url, Bundle bundle) {
        PageNavigator.openUrl(context, url, bundle);
    }
}
