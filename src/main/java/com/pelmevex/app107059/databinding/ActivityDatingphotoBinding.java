/*
 * Binds the activity_datingphoto layout, whose FrameLayout root holds a single required ViewPager.
 * inflate creates the tree and delegates to bind, and bind fails fast if view_pager is missing.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_datingphoto.xml.
 */
public final class ActivityDatingphotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatingphotoBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must be
    // non-null, because addView attaches it explicitly.
    View root = inflater.inflate(R.layout.activity_datingphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingphotoBinding bind(@NonNull View rootView) {
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: view_pager");
    }
    return new ActivityDatingphotoBinding((FrameLayout) rootView, viewPager);
  }
}
