/*
 * Lists activity entries through the shared footer list adapter: each row shows the item's title,
 * and a tap hands the item's direct link to PageNavigator.openUrl.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app107059.base.FooterListAdapter;
import com.pelmevex.app107059.entity.home.HomeActivitysEntity;
import com.pelmevex.app107059.util.PageNavigator;

import java.util.List;

/**
 * 活动列表：点一行打开活动的链接
 */
public class ActivityListAdapter extends FooterListAdapter<HomeActivitysEntity.DataEntity> {

    /**
     * The handler is passed straight to the base adapter.
     */
    public ActivityListAdapter(Context context, List<HomeActivitysEntity.DataEntity> data, Handler handler) {
        super(context, data, handler);
    }

    @Override
    protected String textOf(HomeActivitysEntity.DataEntity item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(HomeActivitysEntity.DataEntity item) {
        // The third argument is always null here; only the link varies per row.
        PageNavigator.openUrl(context, item.getDirect(), null);
    }
}
