/*
 * Binds the include_live_anchor layout: one hot text under a LinearLayout root.
 * IncludeLivingBinding.bind creates it through bind, passing the root of the matching include, and
 * inflate also ends in bind.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/include_live_anchor.xml.
 */
public final class IncludeLiveAnchorBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHot;

  private IncludeLiveAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this layout's root is returned; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveAnchorBinding bind(@NonNull View rootView) {
    // Searched only beneath the given root, so when this binds an included layout, tv_hot must lie
    // inside that include.
    TextView tvHot = ViewBindings.findChildViewById(rootView, R.id.tv_hot);
    if (tvHot == null) {
      throw new NullPointerException("Missing required view with ID: tv_hot");
    }
    // The root passed in must be a LinearLayout, or this throws ClassCastException.
    return new IncludeLiveAnchorBinding((LinearLayout) rootView, tvHot);
  }
}
