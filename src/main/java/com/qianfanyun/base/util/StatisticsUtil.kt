/*
 * record sends StatisticsTracker the current user's uid as text, two empty fields, the type and
 * "action".
 */
package com.qianfanyun.base.util

import android.content.Context
import account.UserManager
import statistics.StatisticsTracker

/**
 * 行为统计：关注(2)、回帖(4)等动作记入统计
 */
class StatisticsUtil {
    companion object {
        fun record(context: Context, type: Int) {
            StatisticsTracker.getInstance().track(UserManager.getInstance().getUid().toString(), "", "", type, "action")
        }
    }
}
