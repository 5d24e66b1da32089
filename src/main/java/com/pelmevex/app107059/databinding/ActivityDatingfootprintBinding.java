/*
 * Inflates or wraps the activity_datingfootprint layout and keeps typed references to its root
 * LinearLayout, the back-button image, the PagerSlidingTabStrip and the ViewPager. Both inflate
 * overloads lead into bind. bind looks up each required child by ID and throws if any is absent,
 * so every field is set once an instance exists. Callers read the views from the public final
 * fields and give getRoot to whatever hosts the layout.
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
import com.pelmevex.app107059.wedgit.PagerSlidingTabStrip;

/**
 * View binding of layout/activity_datingfootprint.xml.
 */
public final class ActivityDatingfootprintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatingfootprintBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull PagerSlidingTabStrip tabStrip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the inflated tree gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies the
    // root's layout params and the explicit addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_datingfootprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingfootprintBinding bind(@NonNull View rootView) {
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: back_button");
    }
    PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, R.id.tab_strip);
    if (tabStrip == null) {
      throw new NullPointerException("Missing required view with ID: tab_strip");
    }
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: view_pager");
    }
    return new ActivityDatingfootprintBinding((LinearLayout) rootView, backButton, tabStrip, viewPager);
  }
}
