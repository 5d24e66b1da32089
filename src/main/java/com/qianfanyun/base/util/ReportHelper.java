/*
 * Starts ReportActivity with the user id under ReportActivity.USER_ID.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app107059.activity.ReportActivity;

/**
 * 打开举报页
 */
public class ReportHelper {

    /** 举报用户 */
    public static void jumpReport(Context context, int userId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(ReportActivity.USER_ID, userId);
        context.startActivity(intent);
    }
}
