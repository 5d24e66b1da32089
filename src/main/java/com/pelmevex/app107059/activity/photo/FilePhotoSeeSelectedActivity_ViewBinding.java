/*
 * Connects the views of a selected-photo viewing screen to seven fields of its activity. The
 * constructor stores the activity and fills each field from the given root view, matching a layout
 * id and the widget type. unbind later sets those fields back to null. unbind works once per
 * binding, and a second call throws.
 */
package com.pelmevex.app107059.activity.photo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.photo.photodraweeview.MultiTouchViewPager;

public class FilePhotoSeeSelectedActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; setting it to null marks the binding as cleared.
   */
  private FilePhotoSeeSelectedActivity target;

  public FilePhotoSeeSelectedActivity_ViewBinding(FilePhotoSeeSelectedActivity target,
      View view) {
    this.target = target;

    target.toolbar = Utils.a(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.a(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_commit = Utils.a(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.viewpager = Utils.a(view, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    target.tv_current_select = Utils.a(view, R.id.tv_current_select, "field 'tv_current_select'",
        TextView.class);
    target.rel_select = Utils.a(view, R.id.rel_select, "field 'rel_select'", RelativeLayout.class);
    target.cb_seclect = Utils.a(view, R.id.cb_seclect, "field 'cb_seclect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FilePhotoSeeSelectedActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set drops the activity's references to these views.
    target.toolbar = null;
    target.rl_finish = null;
    target.btn_commit = null;
    target.viewpager = null;
    target.tv_current_select = null;
    target.rel_select = null;
    target.cb_seclect = null;
  }
}
