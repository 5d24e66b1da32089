/*
 * Binds the start-live layout. Both inflate overloads inflate the layout and then call bind. bind
 * finds the close and start buttons by id and wraps them, together with the root LinearLayout, in
 * one binding object.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/include_start_live.xml.
 */
public final class IncludeStartLiveBinding implements ViewBinding {
  /**
   * The inflated layout root, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnStart;

  private IncludeStartLiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Button btnStart) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStartLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added with addView. This way the returned
    // root is the inflated view itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_start_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStartLiveBinding bind(@NonNull View rootView) {
    // Each button is required. If either id is missing, bind throws NullPointerException naming
    // that id, so a layout change that drops or renames a button fails here.
    Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: btn_close");
    }
    Button btnStart = ViewBindings.findChildViewById(rootView, R.id.btn_start);
    if (btnStart == null) {
      throw new NullPointerException("Missing required view with ID: btn_start");
    }
    // The cast assumes the layout's root is a LinearLayout. Any other root type throws
    // ClassCastException.
    return new IncludeStartLiveBinding((LinearLayout) rootView, btnClose, btnStart);
  }
}
