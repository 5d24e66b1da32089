/*
 * Fills PaiMessageActivity's clear and finish buttons, list and refresh layout from the source
 * view, using ButterKnife's findRequiredViewAsType, which fails on an absent or wrongly typed
 * view. unbind sets them back to null.
 */
package com.pelmevex.app107059.activity.My.mypai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class PaiMessageActivity_ViewBinding implements Unbinder {
  private PaiMessageActivity target;

  public PaiMessageActivity_ViewBinding(PaiMessageActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error message if its lookup fails.
    target.rl_clear_msg = Utils.findRequiredViewAsType(source, R.id.rl_clear_msg, "field 'rl_clear_msg'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaiMessageActivity target = this.target;
    // Only the first unbind succeeds. After it, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_clear_msg = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rl_finish = null;
  }
}
