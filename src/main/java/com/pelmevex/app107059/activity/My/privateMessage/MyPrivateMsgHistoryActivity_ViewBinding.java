/*
 * ButterKnife binding for MyPrivateMsgHistoryActivity. The constructor finds the close layout,
 * list, title, refresh layout and chat button by id in the source view and stores them in the
 * activity's fields. unbind sets those fields back to null.
 */
package com.pelmevex.app107059.activity.My.privateMessage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class MyPrivateMsgHistoryActivity_ViewBinding implements Unbinder {
  private MyPrivateMsgHistoryActivity target;

  public MyPrivateMsgHistoryActivity_ViewBinding(MyPrivateMsgHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_history_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msg_history_title = Utils.findRequiredViewAsType(source, R.id.msg_history_title, "field 'msg_history_title'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.msg_history_swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.msg_history_btn_tochat = Utils.findRequiredViewAsType(source, R.id.msg_history_btn_tochat, "field 'msg_history_btn_tochat'", Button.class);
  }

  @Override
  public void unbind() {
    MyPrivateMsgHistoryActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.rl_finish = null;
    target.recyclerView = null;
    target.msg_history_title = null;
    target.swiperefreshlayout = null;
    target.msg_history_btn_tochat = null;
  }
}
