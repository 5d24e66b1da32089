package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The server's alert after a greeting (a limit reached, for example); confirm runs onConfirm.
 */
public class SayHiAlertDialog {
    private final AlertDialog dialog;

    public SayHiAlertDialog(Context context, int type, String text, final Function0<Unit> onConfirm) {
        // Cancel only closes the dialog; onConfirm runs on the positive button alone.
        dialog = new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("确定", (d, which) -> onConfirm.invoke())
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
