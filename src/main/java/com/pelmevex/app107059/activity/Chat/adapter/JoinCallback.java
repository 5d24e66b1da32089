/*
 * Completes a successful join for one group row: the row's join icon is disabled and greyed with
 * the adapter's full-group tint, and a short toast confirms the join. It reaches the holder and
 * the adapter through the JoinClickListener that created it.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.widget.Toast;

import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.JoinGroupHelper;

public class JoinCallback implements JoinGroupHelper.Callback {
    public final JoinClickListener clickListener;

    public JoinCallback(JoinClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess() {
        clickListener.holder.joinImage.setEnabled(false);
        clickListener.holder.joinImage.setImageDrawable(DrawableTintUtil.tint(GroupsAdapter.getJoinDrawable(clickListener.adapter), GroupsAdapter.getFullColor(clickListener.adapter)));
        Toast.makeText(GroupsAdapter.getContext(clickListener.adapter), "加入成功！", Toast.LENGTH_SHORT).show();
    }
}
