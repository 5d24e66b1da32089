/*
 * Links each bound field of ForumListActivity to its view in the given source. The constructor
 * looks up each id with Utils.findRequiredViewAsType, which throws when the view is missing or has
 * a different type. unbind sets the same fields back to null and drops the activity reference.
 * After that, a second unbind call throws.
 */
package com.pelmevex.app107059.activity.Forum;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.AlphaMaskLayout;
import com.pelmevex.app107059.wedgit.DoubleTapRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForumListActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the "still bound" marker: unbind sets it to null before clearing the fields.
     */
    private ForumListActivity activity;

    public ForumListActivity_ViewBinding(ForumListActivity activity, View source) {
        this.activity = activity;

        activity.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        activity.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
        activity.imv_collect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The layout id is viewpager while the field is named viewPager. Both names must stay as
        // they are written here.
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        activity.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
        activity.ll_head_forum = Utils.findRequiredViewAsType(source, R.id.ll_head_forum, "field 'll_head_forum'", LinearLayout.class);
        activity.sdv_forum_icon = Utils.findRequiredViewAsType(source, R.id.sdv_forum_icon, "field 'sdv_forum_icon'", SimpleDraweeView.class);
        activity.tv_forum_head_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_head_name, "field 'tv_forum_head_name'", TextView.class);
        activity.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
        activity.btn_collect_plat = Utils.findRequiredViewAsType(source, R.id.btn_collect_plat, "field 'btn_collect_plat'", ImageButton.class);
        activity.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
        activity.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
        activity.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForumListActivity target = activity;
        // A second call finds a null reference and fails instead of silently clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Clears exactly the fields assigned in the constructor, so the activity no longer holds
        // its views after unbinding.
        target.tv_forum_name = null;
        target.toolbar = null;
        target.rl_finish = null;
        target.imv_filter = null;
        target.imv_collect = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rl_toolbar = null;
        target.ll_head_forum = null;
        target.sdv_forum_icon = null;
        target.tv_forum_head_name = null;
        target.tv_follow_num = null;
        target.btn_collect_plat = null;
        target.iv_publish = null;
        target.aml_layout = null;
        target.iv_forward = null;
    }
}
