package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app107059.base.FooterListAdapter;
import com.pelmevex.app107059.entity.home.HomeHotEntity;
import com.pelmevex.app107059.util.PageNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热门：点一行打开帖子的链接；没给列表时用自己的
 */
public class HomeHotAdapter extends FooterListAdapter<HomeHotEntity.DataEntity> {

    public HomeHotAdapter(Context context, List<HomeHotEntity.DataEntity> data, Handler handler) {
        super(context, data != null ? data : new ArrayList<HomeHotEntity.DataEntity>(), handler);
    }

    @Override
    protected String textOf(HomeHotEntity.DataEntity item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(HomeHotEntity.DataEntity item) {
        PageNavigator.openUrl(context, item.getDirect(), null);
    }
}
