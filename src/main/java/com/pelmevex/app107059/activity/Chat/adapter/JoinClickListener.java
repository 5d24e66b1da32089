/*
 * Handles a tap on a group row's join icon. A user who is not logged in is sent to LoginActivity
 * and nothing is joined; otherwise JoinGroupHelper.join receives the group's gid, IM group id,
 * name and cover, together with a JoinCallback that greys this holder's icon on success.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.entity.chat.GroupsEntity;
import com.qianfanyun.base.util.JoinGroupHelper;

import account.UserManager;

public class JoinClickListener implements View.OnClickListener {
    public final GroupsEntity.GroupsList.GroupsData data;
    public final GroupsAdapter.MyViewHolder holder;
    public final GroupsAdapter adapter;

    public JoinClickListener(GroupsAdapter adapter, GroupsEntity.GroupsList.GroupsData item, GroupsAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.data = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(GroupsAdapter.getContext(adapter), LoginActivity.class);
            GroupsAdapter.getContext(adapter).startActivity(intent);
        } else {
            JoinGroupHelper.join(GroupsAdapter.getContext(adapter), data.getGid(), data.getIm_group_id(), data.getName(),
                    data.getCover(), new JoinCallback(this));
        }
    }
}
