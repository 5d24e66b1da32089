/*
 * Binds TagDetailActivity's five view fields to views found by id in a source view, and clears
 * them again later. The one-argument constructor uses the activity window's decor view as its
 * source. findRequiredViewAsType looks up each id and casts the view to the given class; the
 * quoted string names the field in its error message.
 */
package com.pelmevex.app107059.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
  public TagDetailActivity target;

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_tag_detail, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tag_detail, "field 'titleTv'", TextView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_tag_detail, "field 'shareIv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tag_detail, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_tag_detail, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailActivity target = this.target;
    // Only the first call does any work, because target is set to null before the fields are
    // cleared; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.shareIv = null;
    target.rv = null;
    target.swipeRefreshLayout = null;
  }
}
