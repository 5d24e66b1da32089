/*
 * Binds two RecyclerView fields and a FloatingActionButton of Forum_AllActivity, and routes clicks
 * on the publish button and the finish button to the activity's single onClick. That method
 * receives the clicked view and must tell the two apart itself. The clickable views are kept in
 * fields here only so unbind can detach their listeners.
 */
package com.pelmevex.app107059.activity.Forum;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class Forum_AllActivity_ViewBinding implements Unbinder {
  private Forum_AllActivity target;

  private View publishView;
  private View finishView;

  public Forum_AllActivity_ViewBinding(Forum_AllActivity target, View source) {
    this.target = target;

    // The layout id is spelled parent_fourm_recyclerview while the field is
    // parent_forum_recyclerview; this line is what links the two.
    target.parent_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.parent_fourm_recyclerview, "field 'parent_forum_recyclerview'", RecyclerView.class);
    target.child_forum_recyclerview = Utils.findRequiredViewAsType(source, R.id.child_forum_recyclerview, "field 'child_forum_recyclerview'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, because castView checks the type of the
    // view already found.
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onClick'");
    target.iv_publish = Utils.castView(view, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btn_finish has no field in the activity, so finishView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Forum_AllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_forum_recyclerview = null;
    target.child_forum_recyclerview = null;
    target.iv_publish = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    publishView.setOnClickListener(null);
    publishView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
