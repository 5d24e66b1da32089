package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app107059.base.FooterListAdapter;
import com.pelmevex.app107059.entity.home.HomeHotEntity;
import com.pelmevex.app107059.util.PageNavigator;

import java.util.List;

/**
 * 首页热帖：点一行打开帖子
 */
public class HomeHotAdapter extends FooterListAdapter<HomeHotEntity.DataEntity> {

    public HomeHotAdapter(Context context, List<HomeHotEntity.DataEntity> data, Handler handler) {
        super(context, data, handler);
    }

    @Override
    protected String textOf(HomeHotEntity.DataEntity item) {
        return item.getSubject();
    }

    @Override
    protected void onItemClick(HomeHotEntity.DataEntity item) {
        context.startActivity(PageNavigator.createSystemPostIntent("" + item.getTid(), null, null));
    }
}
