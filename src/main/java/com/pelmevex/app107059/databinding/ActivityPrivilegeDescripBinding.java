/*
 * Binds the activity_privilege_descrip layout: a back image and a ViewPager under a LinearLayout
 * root. inflate always detaches during inflation and then defers to bind, which checks both
 * children and throws NullPointerException for the first one missing.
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

/**
 * View binding of layout/activity_privilege_descrip.xml.
 */
public final class ActivityPrivilegeDescripBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * No adapter is set here; the binding only locates the pager.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPrivilegeDescripBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root is returned; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_privilege_descrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding bind(@NonNull View rootView) {
    // In this layout btn_back is an ImageView. The same ID name is a TextView in the pair-success
    // layout, so the type comes from each layout, not from the ID.
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: btn_back");
    }
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: viewPager");
    }
    // A root that is not a LinearLayout throws ClassCastException here, after both children were
    // found.
    return new ActivityPrivilegeDescripBinding((LinearLayout) rootView, btnBack, viewPager);
  }
}
