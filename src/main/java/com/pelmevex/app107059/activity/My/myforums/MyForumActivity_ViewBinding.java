/*
 * Fills MyForumActivity's title, close-area, tab-layout and pager fields from a view tree and
 * nulls them again on unbind. Called with only the activity, it searches from the window's decor
 * view. A lookup fails if any required id is missing or has the wrong type. unbind works once, and
 * a second call throws IllegalStateException.
 */
package com.pelmevex.app107059.activity.My.myforums;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.google.android.material.tabs.TabLayout;

public class MyForumActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, when it becomes null and acts as the already-cleared
   * marker.
   */
  public MyForumActivity target;

  @UiThread
  public MyForumActivity_ViewBinding(MyForumActivity target) {
    // Needs the activity's content to be in place already, because every id is searched for under
    // the window's root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyForumActivity_ViewBinding(MyForumActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the view is missing or is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyForumActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so a repeated unbind throws instead of clearing things twice.
    this.target = null;

    target.tv_title = null;
    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
