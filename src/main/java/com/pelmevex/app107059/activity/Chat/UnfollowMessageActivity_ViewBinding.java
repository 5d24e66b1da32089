/*
 * Binds the toolbar, rl_finish, recyclerView and rl_clear_msg fields of UnfollowMessageActivity by
 * looking up each id in the given root view and casting it to the field's type. The field name
 * passed with each lookup is used in the error ButterKnife reports when a view is missing or of
 * the wrong type. Unbinding nulls the stored target and all four fields, and works only once.
 */
package com.pelmevex.app107059.activity.Chat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class UnfollowMessageActivity_ViewBinding implements Unbinder {
    private UnfollowMessageActivity target;

    public UnfollowMessageActivity_ViewBinding(UnfollowMessageActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_clear_msg = Utils.findRequiredViewAsType(view, R.id.rl_clear_msg, "field 'rl_clear_msg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds the target already cleared and throws, instead of nulling the
        // fields again.
        UnfollowMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.rl_finish = null;
            target.recyclerView = null;
            target.rl_clear_msg = null;
        }
    }
}
