/*
 * Fills the view fields of a HomeForumFragment from its layout and clears them again. The
 * constructor looks up six views by id and casts each to its field's type. unbind comes after it,
 * once, and sets every field back to null.
 */
package com.pelmevex.app107059.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.qianfanyun.qfui.rlayout.RImageView;

/** ButterKnife binder of HomeForumFragment's @BindView fields. */
public class HomeForumFragment_ViewBinding implements Unbinder {
  private HomeForumFragment target;

  public HomeForumFragment_ViewBinding(HomeForumFragment target, View source) {
    this.target = target;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, and
    // the quoted field name goes into that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_forum = Utils.findRequiredViewAsType(source, R.id.img_forum, "field 'img_forum'", RImageView.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.rl_top_forum = Utils.findRequiredViewAsType(source, R.id.rl_top_forum, "field 'rl_top_forum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeForumFragment target = this.target;
    // this.target is cleared just below, so a second unbind call ends here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.img_forum = null;
    target.tv_forum_name = null;
    target.tv_describe = null;
    target.rl_top_forum = null;
  }
}
