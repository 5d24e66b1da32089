/*
 * Binds the include_living layout: a nested anchor include plus two texts under a LinearLayout
 * root. bind finds the anchor include's root by ID and passes it to IncludeLiveAnchorBinding.bind,
 * then checks the two texts. ActivityStartliveBinding reaches this through the same bind, so a
 * missing view anywhere in the anchor subtree throws from the outermost bind call.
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
 * View binding of layout/include_living.xml.
 */
public final class IncludeLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the anchor include; its tvHot is reached through this field, not found
   * again here.
   */
  @NonNull
  public final IncludeLiveAnchorBinding includeAnchor;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMusic;

  private IncludeLivingBinding(@NonNull LinearLayout rootView, @NonNull IncludeLiveAnchorBinding includeAnchor, @NonNull TextView tvLook, @NonNull TextView tvMusic) {
    this.rootView = rootView;
    this.includeAnchor = includeAnchor;
    this.tvLook = tvLook;
    this.tvMusic = tvMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivingBinding bind(@NonNull View rootView) {
    // Finds the view carrying the include's ID, which is the included layout's root, and passes it
    // to the anchor's bind.
    View includeAnchorBinding = ViewBindings.findChildViewById(rootView, R.id.include_anchor);
    if (includeAnchorBinding == null) {
      throw new NullPointerException("Missing required view with ID: include_anchor");
    }
    // Can throw NullPointerException for tv_hot before tv_look or tv_music is checked, because the
    // anchor is bound first.
    IncludeLiveAnchorBinding includeAnchor = IncludeLiveAnchorBinding.bind(includeAnchorBinding);
    TextView tvLook = ViewBindings.findChildViewById(rootView, R.id.tv_look);
    if (tvLook == null) {
      throw new NullPointerException("Missing required view with ID: tv_look");
    }
    TextView tvMusic = ViewBindings.findChildViewById(rootView, R.id.tv_music);
    if (tvMusic == null) {
      throw new NullPointerException("Missing required view with ID: tv_music");
    }
    // The root must be a LinearLayout; any other type throws ClassCastException here.
    return new IncludeLivingBinding((LinearLayout) rootView, includeAnchor, tvLook, tvMusic);
  }
}
