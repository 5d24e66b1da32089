/*
 * Connects the five view fields of CashDetailActivity to views found by id, under an explicit root
 * or under the activity window's decor view, and nulls them again on unbind. Each lookup fails
 * with an error naming the field if its view is missing or is of another type. unbind may run only
 * once, because a second call finds target already cleared and throws IllegalStateException.
 */
package com.pelmevex.app107059.activity.My.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class CashDetailActivity_ViewBinding implements Unbinder {
    public CashDetailActivity target;

    @UiThread
    public CashDetailActivity_ViewBinding(CashDetailActivity target) {
        // Searches the whole window, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashDetailActivity_ViewBinding(CashDetailActivity target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
        target.rl_finish = null;
        target.srf_refresh = null;
        target.tv_total_num = null;
        target.tv_unit = null;
    }
}
