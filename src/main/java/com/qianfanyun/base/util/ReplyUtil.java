/*
 * Shows a one-item dialog whose only item opens the report screen for the reply.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

/**
 * 回帖的操作选项(网页里点回帖的"更多")：举报
 */
public class ReplyUtil {

    /** action is the report type handed to the report screen. */
    public static void showReplyOptions(final Context context, final int tid, final int action, final int pid) {
        // which is not checked, since the list has a single item.
        new AlertDialog.Builder(context)
                .setItems(new String[]{"举报"}, (dialog, which) -> {
                    // The screen is started by its class name; tid goes under belong_id, pid under
                    // extend_id and action under type.
                    Intent intent = new Intent().setClassName(context, "com.pelmevex.app107059.activity.ReportActivity");
                    intent.putExtra("belong_id", tid);
                    intent.putExtra("extend_id", pid);
                    intent.putExtra("type", action);
                    context.startActivity(intent);
                })
                .show();
    }
}
