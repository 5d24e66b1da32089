/*
 * Binds ReportActivity's toolbar, reason field and close button. Clicks on the close and commit
 * views are routed to target.onClick through ButterKnife debouncing listeners, which ignore rapid
 * repeat clicks. The commit view gets only a listener and no field, and both views are kept so
 * unbind can detach their listeners.
 */
package com.pelmevex.app107059.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View finishView;
  private View commitView;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.edit_reportReason = Utils.findRequiredViewAsType(source, R.id.edit_report_reason, "field 'edit_reportReason'", EditText.class);
    View view;
    // The close view is looked up once, then cast for the field and kept in finishView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edit_reportReason = null;
    target.rl_finish = null;

    // Listeners are removed before the view references are dropped, so a click after unbind no
    // longer reaches the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
