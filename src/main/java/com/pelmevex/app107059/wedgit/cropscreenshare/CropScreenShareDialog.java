/*
 * Shows a screenshot in a dialog and, when the positive button is pressed, shares the given entity
 * through ShareUtil, using the activity as both the dialog's context and the share's host.
 */
package com.pelmevex.app107059.wedgit.cropscreenshare;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ShareUtil;

/**
 * 截屏后的分享弹窗：显示截图，可把当前帖子分享出去
 */
public class CropScreenShareDialog {

    public void show(final Activity activity, String imagePath, final ShareEntity shareEntity) {
        // A finishing or missing activity cannot host a new dialog window, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        // decodeFile yields null for a missing or undecodable file, which leaves the image blank
        // while the buttons still work.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        new AlertDialog.Builder(activity)
                .setView(imageView)
                .setPositiveButton("分享", (dialog, which) -> ShareUtil.share(activity, shareEntity))
                .setNegativeButton("取消", null)
                .show();
    }
}
