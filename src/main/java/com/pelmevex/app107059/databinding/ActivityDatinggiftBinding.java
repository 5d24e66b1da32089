/*
 * Connects the activity_datinggift layout to code: a LinearLayout root holding a back ImageView, a
 * QFSlidingTabLayout and a ViewPager. inflate creates the view tree, optionally adds it to a
 * parent, and hands it to bind. bind resolves each child by ID and builds the object only when all
 * three are present. The instance keeps no other state, so the tab layout and pager it exposes are
 * the same View objects that sit in the hierarchy.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app107059.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * View binding of layout/activity_datinggift.xml.
 */
public final class ActivityDatinggiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDatinggiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to produce layout params here. Attaching is done
    // separately with addView, and that call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: btn_back");
    }
    QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: tab_layout");
    }
    ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
    if (viewpager == null) {
      throw new NullPointerException("Missing required view with ID: viewpager");
    }
    return new ActivityDatinggiftBinding((LinearLayout) rootView, btnBack, tabLayout, viewpager);
  }
}
