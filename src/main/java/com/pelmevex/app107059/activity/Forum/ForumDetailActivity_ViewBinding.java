/*
 * Links ForumDetailActivity's six @BindView fields to views inside a layout and unlinks them. The
 * constructor looks up each id under sourceView and casts it to the field's type;
 * findRequiredViewAsType throws, naming the field, when a view is missing or of the wrong type.
 * unbind sets every field to null.
 */
package com.pelmevex.app107059.activity.Forum;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

/**
 * 功能描述： 论坛的绑定
 */

public class ForumDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    private ForumDetailActivity target;


    /**
     * The target's fields are assigned in the constructor, so they are usable as soon as it
     * returns.
     */
    public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View sourceView) {
        this.target = target;
        target.rl_finish = Utils.findRequiredViewAsType(sourceView, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.forumdetail_imv_publish = Utils.findRequiredViewAsType(sourceView, R.id.forumdetail_imv_publish, "field 'forumdetail_imv_publish'",
                ImageButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(sourceView, R.id.forumdetail_recyclerView_tiezi, "field 'recyclerView'", RecyclerView.class);
        target.forumdetail_swiperefreshlayout = Utils.findRequiredViewAsType(sourceView, R.id.forumdetail_swiperefreshlayout, "field 'forumdetail_swiperefreshlayout'",
                SwipeRefreshLayout.class);
        target.forumdetail_tv_forum_name = Utils.findRequiredViewAsType(sourceView, R.id.forumdetail_tv_forum_name, "field 'forumdetail_tv_forum_name'",
                TextView.class);
        target.forumdetail_toolbar = Utils.findRequiredViewAsType(sourceView, R.id.forumdetail_toolbar, "field 'forumdetail_toolbar'",
                Toolbar.class);
    }

    @Override
    public void unbind() {
        ForumDetailActivity target = this.target;
        // A second unbind call throws here instead of silently doing nothing, because the target
        // has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rl_finish = null;
        target.forumdetail_imv_publish = null;
        target.recyclerView = null;
        target.forumdetail_swiperefreshlayout = null;
        target.forumdetail_tv_forum_name = null;
        target.forumdetail_toolbar = null;

    }
}
