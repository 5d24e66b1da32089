/*
 * Fills a MyFansFragment's swipeRefreshLayout and recyclerView fields from the source view given
 * to the constructor. The fragment is kept as target until unbind sets both fields back to null.
 */
package com.pelmevex.app107059.activity.My.myFriends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class MyFansFragment_ViewBinding implements Unbinder {
  private MyFansFragment target;

  public MyFansFragment_ViewBinding(MyFansFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.a(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFansFragment target = this.target;
    // Unbinding works once. The first call drops target, so a second call throws instead of
    // clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
