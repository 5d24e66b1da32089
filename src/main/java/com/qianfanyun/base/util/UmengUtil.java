/*
 * Records one content-detail view with the statistics tracker. The forum, watch length and hold
 * duration are joined into one text, which is sent along with the user id, content id and content
 * type.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app107059.entity.umeng.event.UmengContentDetailEntity;

import statistics.StatisticsTracker;

/**
 * 内容统计：内容详情的浏览(类型、板块、观看与停留时长)记入统计
 */
public class UmengUtil {

    public static void onContentDetail(Context context, UmengContentDetailEntity entity) {
        // Example: forum 3, watch 20 and hold 45 give "forum=3 watch=20 hold=45".
        String detail = "forum=" + entity.getUM_Key_Content_forum()
                + " watch=" + entity.getUM_Key_Content_Video_Watch_Length()
                + " hold=" + entity.UM_Key_Hold_Duration;
        StatisticsTracker.getInstance().track(String.valueOf(entity.getUM_Key_User_ID()), entity.getUM_Key_Content_id(),
                detail, 0, entity.getUM_Key_Content_Type());
    }
}
