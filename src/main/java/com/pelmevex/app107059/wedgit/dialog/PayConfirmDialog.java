package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks the user to pay before a paid feature (type 1: chatting with a match); confirming hands the
 * type to onConfirm, which opens the payment.
 */
public class PayConfirmDialog {
    private final Context context;
    private final int type;
    private final String message;
    private final Function1<Integer, Unit> onConfirm;

    public PayConfirmDialog(Context context, int type, String message, Function1<Integer, Unit> onConfirm) {
        this.context = context;
        this.type = type;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(TextUtils.isEmpty(message) ? "开通交友会员后即可和TA聊天" : message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去开通", (dialog, which) -> onConfirm.invoke(type))
                .show();
    }
}
