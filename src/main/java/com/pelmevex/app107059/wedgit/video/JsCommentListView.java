/*
 * Shows a post's replies by loading replyUrl into a WebView inside an alert dialog titled with
 * replyNum, and makes the dialog's positive button open a JsReplyView reply box, or the login page
 * when no user is logged in. forumId and onReplyListener are read when the button is pressed and
 * when a reply comes back, not when showList runs. After a reply the WebView reloads and the
 * listener, if set, runs.
 */
package com.pelmevex.app107059.wedgit.video;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app107059.util.WebNavigator;
import com.pelmevex.app107059.webviewlibrary.WebViewHelper;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import account.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The replies of a video post as its web page (reply_url) in a dialog, with a box to add one.
 */
public class JsCommentListView {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int replyNum;
    private final int targetId;
    private final String sourceId;
    private final String replyUrl;
    /**
     * Stays 0 unless setForumId is called; it is passed to showJsReply as is.
     */
    private int forumId;
    private Function0<Unit> onReplyListener;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String sourceId, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.sourceId = sourceId;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplyListener(Function0<Unit> onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public void showList() {
        WebView webView = new WebView(context);
        webView.loadUrl(replyUrl);
        // The positive button gets a null listener here, and the real one is set after show(),
        // because getButton returns null before the dialog is shown and because replacing the
        // button's listener keeps the dialog open on click.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(replyNum + "条评论")
                .setView(webView)
                .setPositiveButton("说点什么", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogin()) {
                WebNavigator.openLoginPage(context);
                return;
            }
            JsReplyView replyView = new JsReplyView();
            replyView.setReplyListener(reply -> {
                // Fetches replyUrl again so the list is loaded anew after the reply; the title
                // count is not changed.
                webView.reload();
                if (onReplyListener != null) {
                    onReplyListener.invoke();
                }
            });
            replyView.showJsReply(fragmentManager, new ReplyConfig(), WebViewHelper.getWebInfo(context), true, 0, forumId,
                    targetId, "0", "0", "0", "", null);
        });
    }
}
