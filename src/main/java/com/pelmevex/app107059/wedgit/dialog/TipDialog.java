package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tip on the dating profile page: type 0 the photo limit is reached (confirm leads to the
 * upgrade), type 2 the album can set the dating avatar (confirm turns that on).
 */
public class TipDialog {
    private final AlertDialog dialog;

    public TipDialog(Context context, final int type, String text, final Function1<Integer, Unit> onConfirm) {
        // A non-empty text wins; otherwise type 0 gets the photo-limit message and any other type
        // the avatar one.
        String message = !TextUtils.isEmpty(text) ? text
                : type == 0 ? "交友照片已达上限，开通会员可上传更多照片" : "是否同步使用交友照片作为交友头像？";
        // onConfirm gets the type back, so one callback can tell the two tips apart.
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (d, which) -> onConfirm.invoke(type))
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
