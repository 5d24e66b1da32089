/*
 * Shares a post's title and link as plain text, either to a given app when it is installed or
 * through the system chooser. It also shows the post page's panel of share, browser and page-jump
 * actions. The public constructor builds the ShareEntity at once. A helper from Builder has no
 * entity until show sets one, and send does nothing while it is missing. show also stores the
 * entity and screenshot it is given, so later share calls use them.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.ArrayList;
import java.util.List;

import listener.ShareListener;
import webview.IWebview;

/**
 * 分享：分享到QQ、QQ空间、微信、朋友圈或其他应用(系统分享)；帖子页的分享面板(分享、浏览器打开、跳页)
 */
public class ShareHelper {
    /**
     * Package names passed to send; a target app is used only when the package manager finds it.
     */
    static final String QQ = "com.tencent.mobileqq";
    static final String WEIXIN = "com.tencent.mm";
    private final Context context;
    private ShareEntity entity;
    private Bitmap bitmap;
    private IWebview webview;
    private ShareListener listener;
    private boolean shareHidden;
    private boolean outOpenHidden;
    private List<CusShareEntity> shareList;

    public ShareHelper(Context context, String id, String title, String link, String content, String imageUrl, int shareType,
                       int shareFlag, WxParams wxParams) {
        this.context = context;
        this.entity = new ShareEntity(id, title, link, content, imageUrl, shareType, 0, 0, shareFlag, content, link, "", wxParams);
    }

    private ShareHelper(Context context) {
        this.context = context;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setWebview(IWebview webview) {
        this.webview = webview;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void setShareHidden(boolean hidden) {
        shareHidden = hidden;
    }

    public void setOutOpenHidden(boolean hidden) {
        outOpenHidden = hidden;
    }

    /** The share targets the page's JS set (CusShareEvent). */
    public void setShareList(List<CusShareEntity> shareList) {
        this.shareList = shareList;
    }

    /** The page's own share list: a tap shares to the chosen target through the system panel. */
    public void showDialog(IWebview webview) {
        this.webview = webview;
        // With no page-supplied targets there is nothing to pick from, so the system share starts
        // directly.
        if (shareList == null || shareList.isEmpty()) {
            shareToMore();
            return;
        }
        // The dialog rows take each target's title in list order.
        String[] titles = new String[shareList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = shareList.get(i).getTitle();
        }
        new AlertDialog.Builder(context)
                .setItems(titles, (dialog, which) -> shareToMore())
                .show();
    }

    public void shareToQQ() {
        send(QQ);
    }

    public void shareToQzone() {
        send(QQ);
    }

    public void shareToWeixin() {
        send(WEIXIN);
    }

    public void shareToWeixinCircle() {
        send(WEIXIN);
    }

    public void shareToMore() {
        send(null);
    }

    /** The post page's panel: share, open in the browser, jump to a page. */
    public void show(ShareEntity shareEntity, LocalShareEntity local, Bitmap screenshot) {
        // The given entity and screenshot replace the current ones, even when null; a null entity
        // drops the browser row, and sharing then does nothing.
        entity = shareEntity;
        bitmap = screenshot;
        // items and actions are filled in step, so the tapped row's index picks its action. For
        // example, with sharing hidden, a link present and a listener set, the rows are 浏览器打开 and
        // 跳页, and tapping the second runs onPageJump.
        final List<String> items = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        if (!shareHidden) {
            items.add("分享");
            actions.add(this::shareToMore);
        }
        if (!outOpenHidden && entity != null && !TextUtils.isEmpty(entity.getLink())) {
            items.add("浏览器打开");
            // The link is read from entity when the row is tapped, not when the panel is built.
            actions.add(() -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getLink()))));
        }
        if (listener != null) {
            items.add("跳页");
            actions.add(listener::onPageJump);
        }
        // With all three options off, the dialog opens with no rows.
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    /** Shares title and link as text, to the given app when it is installed, else through the chooser. */
    void send(String packageName) {
        // Without an entity nothing is sent.
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        // For title A and link L, the text is "A L".
        intent.putExtra(Intent.EXTRA_TEXT, entity.getTitle() + " " + entity.getLink());
        // A null package, or one that is not installed, falls back to the chooser, titled with the
        // post title.
        if (packageName != null && isInstalled(packageName)) {
            intent.setPackage(packageName);
        } else {
            intent = Intent.createChooser(intent, entity.getTitle());
        }
        // NEW_TASK lets the start work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and that is read
            // as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The post page's share panel; the options are set as the page allows them. */
    public static class Builder {
        private final Context context;

        public Builder(Context context, int type) {
            this.context = context;
        }

        public Builder setShowReport(boolean show) {
            return this;
        }

        public Builder setShowReply(boolean show) {
            return this;
        }

        public Builder setShowAuthor(boolean show) {
            return this;
        }

        public Builder setShowAppend(boolean show) {
            return this;
        }

        public Builder setHasComment(boolean has) {
            return this;
        }

        public Builder setShowDelete(boolean show) {
            return this;
        }

        public ShareHelper build() {
            // The built helper has no entity until show is called.
            return new ShareHelper(context);
        }
    }
}
