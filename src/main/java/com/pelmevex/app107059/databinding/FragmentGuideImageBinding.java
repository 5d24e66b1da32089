/*
 * Wraps the fragment_guide_image layout, whose only bound view is its LinearLayout root. Unlike
 * the other bindings, bind performs no child lookups: it rejects a null root and otherwise casts
 * and wraps it.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app107059.R;

public final class FragmentGuideImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentGuideImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view passed in is accepted as long as it is non-null and a LinearLayout, since no ids
    // are checked.
    return bind(root);
  }

  @NonNull
  public static FragmentGuideImageBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView
    // instead of a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new FragmentGuideImageBinding((LinearLayout) rootView);
  }
}
