/*
 * Binds HomeActivityActivity's list, refresh layout, back button and toolbar to its fields from
 * the given root view, and clears the same four fields in unbind.
 */
package com.pelmevex.app107059.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class HomeActivityActivity_ViewBinding implements Unbinder {
    private HomeActivityActivity target;

    public HomeActivityActivity_ViewBinding(HomeActivityActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so source must contain all four ids with views of the
        // stated classes.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Nulling the stored target first makes a second unbind throw IllegalStateException rather
        // than run again.
        HomeActivityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swiperefreshlayout = null;
        target.btn_back = null;
        target.toolbar = null;
    }
}
