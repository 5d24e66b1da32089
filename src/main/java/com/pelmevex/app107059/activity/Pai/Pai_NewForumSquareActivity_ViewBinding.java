/*
 * Binds the activity's annotated view fields: the constructor looks up each id in source, checks
 * its type and assigns it to the target, failing if a view is missing. unbind clears the binding's
 * own reference first, then sets every bound field back to null.
 */
package com.pelmevex.app107059.activity.Pai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class Pai_NewForumSquareActivity_ViewBinding implements Unbinder {
  private Pai_NewForumSquareActivity target;

  public Pai_NewForumSquareActivity_ViewBinding(Pai_NewForumSquareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source; the quoted name only goes
    // into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_pai = Utils.findRequiredViewAsType(source, R.id.rl_pai, "field 'rl_pai'", RelativeLayout.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    target.tvUploadSize = Utils.findRequiredViewAsType(source, R.id.tv_upload_size, "field 'tvUploadSize'", TextView.class);
  }

  @Override
  public void unbind() {
    Pai_NewForumSquareActivity target = this.target;
    // Because target is set to null first, a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.rl_finish = null;
    target.rl_pai = null;
    target.rlUpload = null;
    target.tvUploadSize = null;
  }
}
