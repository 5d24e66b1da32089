/*
 * Reuses the forum reminder message rows and changes only the Intent built for a row, which
 * targets the Pai detail page.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.entity.my.ResultTipMessageEntity.TipMessageData;

/**
 * 拍拍提醒消息：行同帖子消息，点一行打开该拍拍
 */
public class PaiMessageAdapter extends ForumMessageAdapter {

    public PaiMessageAdapter(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    public Intent targetIntent(TipMessageData item) {
        // The target id goes out as a string extra under "id", built by concatenating it with an
        // empty string.
        return new Intent(context, PaiDetailActivity.class).putExtra("id", "" + item.getTarget_id());
    }
}
