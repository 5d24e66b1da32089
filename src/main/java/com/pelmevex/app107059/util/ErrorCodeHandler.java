/*
 * Maps a server error code to a user-facing reaction: 80002 shows the message as a short toast,
 * and 80001 shows a two-button dialog whose confirm button opens the blacklist screen. Callers
 * pass each code to handleErrorCode and handle it themselves only when it returns false.
 */
package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.BlackListActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtil;

public class ErrorCodeHandler {

    public static final int CODE_SHOW_DIALOG = 80001; // 显示带有“取消”和“设置”的对话框
    public static final int CODE_SHOW_TOAST = 80002;  // 显示Toast提示

    /**
     * Returns true for both known codes even when the message is empty and nothing is shown, so
     * the caller still treats the error as consumed. Any other code returns false.
     */
    public static boolean handleErrorCode(Context context, int errorCode, String errorMessage) {
        switch (errorCode) {
            case CODE_SHOW_TOAST:
                showToast(context, errorMessage);
                return true;

            case CODE_SHOW_DIALOG:
                showSettingsDialog(context, errorMessage);
                return true;

            default:
                return false;
        }
    }

    public static void showToast(Context context, String errorMessage) {
        // An empty message produces no toast; showSettingsDialog applies the same rule to its
        // dialog.
        if (!StringUtil.isEmpty(errorMessage)) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showSettingsDialog(final Context context, String errorMessage) {
        if (!StringUtil.isEmpty(errorMessage)) {
            final Custom2btnDialog dialog = new Custom2btnDialog(context);
            dialog.showInfo(errorMessage, "去设置", "取消");
            // Both buttons get the same color resource. The dialog variable is final so the
            // listeners below can dismiss it.
            dialog.getConfirmButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm starts BlackListActivity first and then dismisses the dialog; cancel
                    // only dismisses it.
                    context.startActivity(new Intent(context, BlackListActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
