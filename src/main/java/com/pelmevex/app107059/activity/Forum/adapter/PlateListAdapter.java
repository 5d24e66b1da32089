/*
 * Lists hot threads through FooterListAdapter. Each row's text is the item's subject, and tapping
 * a row starts the post screen whose intent PageNavigator builds.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app107059.base.FooterListAdapter;
import com.pelmevex.app107059.entity.forum.Forum_48HotActivityEntity;
import com.pelmevex.app107059.util.PageNavigator;

import java.util.List;

/**
 * 48小时热帖：点一行打开帖子
 */
public class PlateListAdapter extends FooterListAdapter<Forum_48HotActivityEntity.DataEntity> {

    public PlateListAdapter(Context context, List<Forum_48HotActivityEntity.DataEntity> data, Handler handler) {
        super(context, data, handler);
    }

    @Override
    protected String textOf(Forum_48HotActivityEntity.DataEntity item) {
        return item.getSubject();
    }

    @Override
    protected void onItemClick(Forum_48HotActivityEntity.DataEntity item) {
        // The thread id becomes a String by concatenation with an empty string; the two other
        // arguments are passed as null.
        context.startActivity(PageNavigator.createSystemPostIntent("" + item.getTid(), null, null));
    }
}
