/*
 * Binds six views of Pai_WeekorMonthHotWithChooseActivity by id into its fields and clears them
 * again in unbind. ButterKnife.bind(this) in the activity's init finds this class by its name
 * suffix.
 */
package com.pelmevex.app107059.activity.Pai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class Pai_WeekorMonthHotWithChooseActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private Pai_WeekorMonthHotWithChooseActivity target;

    public Pai_WeekorMonthHotWithChooseActivity_ViewBinding(Pai_WeekorMonthHotWithChooseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_pai = Utils.findRequiredViewAsType(source, R.id.rl_pai, "field 'rl_pai'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Pai_WeekorMonthHotWithChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a second unbind hits the check above and throws.
        this.target = null;

        target.toolbar = null;
        target.swiperefreshlayout = null;
        target.recyclerView = null;
        target.rl_finish = null;
        target.tv_name = null;
        target.rl_pai = null;
    }
}
