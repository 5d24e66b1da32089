/*
 * Reuses the activity list adapter for home hot items and substitutes an empty list when the
 * caller passes null, so the base adapter always receives a list.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app107059.entity.home.HomeHotEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热门：同活动列表，点一行打开帖子的链接；没给列表时用自己的
 */
public class HomeHotAdapter extends ActivityListAdapter {

    public HomeHotAdapter(Context context, List<HomeHotEntity.DataEntity> data, Handler handler) {
        // A null list becomes a new ArrayList created here, not one the caller can see.
        super(context, data != null ? data : new ArrayList<HomeHotEntity.DataEntity>(), handler);
    }
}
