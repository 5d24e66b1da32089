/*
 * Fills the list-row holder of CollectionListAdapter with its container, title, author, read-count
 * and divider views, each found by id under the row's root, and clears them all again on unbind.
 */
package com.pelmevex.app107059.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionListAdapter.ViewHolder target;

  public CollectionListAdapter$ViewHolder_ViewBinding(CollectionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container is the clickable area that the adapter gives its open-detail listener.
    target.all_container = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'all_container'", AutoLinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    CollectionListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_container = null;
    target.tvTitle = null;
    target.tvUsername = null;
    target.tvReadNum = null;
    target.divider = null;
  }
}
