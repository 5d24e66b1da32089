/*
 * Offers a single 保存图片 item for an image path or URL, hands the saving to ImageSaveUtil and
 * reports the outcome in a toast. download, show and showWithUrl all route to showForUrl, so any
 * of them gives the same dialog. The post details given to setPostInfo are stored on the instance.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.qianfanyun.base.util.ImageSaveUtil;

/**
 * 长按帖子里的图片时的弹窗：保存图片
 */
public class DownloadDialog {
    private final Context context;
    private String author;
    private String postId;
    private int type;

    public DownloadDialog(Context context) {
        this.context = context;
    }

    /** The post the image belongs to (author, id, type). */
    public void setPostInfo(String author, String postId, int type) {
        this.author = author;
        this.postId = postId;
        this.type = type;
    }

    /** Long press on a shown photo: the dialog for the file it was shown from. */
    public void download(String filePath) {
        showForUrl(filePath);
    }

    public void show(String url) {
        showForUrl(url);
    }

    public void showWithUrl(String url) {
        showForUrl(url);
    }

    public void showForUrl(final String url) {
        // An empty or null address shows no dialog at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(new String[]{"保存图片"}, (dialog, which) -> ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // Success shows fixed text, while on error the message from ImageSaveUtil
                        // is shown as it is.
                        Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }))
                .show();
    }
}
