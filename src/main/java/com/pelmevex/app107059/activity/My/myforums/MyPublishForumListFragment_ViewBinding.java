/*
 * Fills MyPublishForumListFragment's swipe-refresh layout and RecyclerView from the root view it
 * is given, and nulls them on unbind. There is no window-based constructor, so the caller must
 * pass the fragment's inflated view. unbind may be called once only.
 */
package com.pelmevex.app107059.activity.My.myforums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and then set to null, which marks the bindings as cleared.
   */
  public MyPublishForumListFragment target;

  @UiThread
  public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
    this.target = target;

    // Throws with the named field if the layout lacks this id or it holds a different view class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishForumListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a second unbind fails at the guard instead of clearing the fields again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
