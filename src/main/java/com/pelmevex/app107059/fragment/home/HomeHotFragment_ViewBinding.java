/*
 * Connects HomeHotFragment's two view fields to views in the given layout by id when constructed,
 * and sets them to null again on unbind.
 */
package com.pelmevex.app107059.fragment.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class HomeHotFragment_ViewBinding implements Unbinder {
  private HomeHotFragment target;

  public HomeHotFragment_ViewBinding(HomeHotFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view has a different
    // type.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeHotFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
