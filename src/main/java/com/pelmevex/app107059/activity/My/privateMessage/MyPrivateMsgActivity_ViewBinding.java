/*
 * ButterKnife binding that finds the three views MyPrivateMsgActivity needs in a given root view,
 * assigns them to its fields, and clears those fields again on unbind.
 */
package com.pelmevex.app107059.activity.My.privateMessage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class MyPrivateMsgActivity_ViewBinding implements Unbinder {
  private MyPrivateMsgActivity target;

  /**
   * Each lookup is required: a missing id or a view of another type throws, and the message names
   * the field.
   */
  public MyPrivateMsgActivity_ViewBinding(MyPrivateMsgActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPrivateMsgActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
