/*
 * Holds the view of the item_theme layout: a SingleLabelTextView found under a LinearLayout root.
 * Inflation goes through bind, which either returns the holder or throws NullPointerException
 * naming the missing ID.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.labelLayout.SingleLabelTextView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleLabelTextView ltvTheme;

  public ItemThemeBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLabelTextView ltvTheme) {
    this.rootView = rootView;
    this.ltvTheme = ltvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only provides layout parameters. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its ID.
    int id;
    // A break here skips the return and falls through to the error path, with id holding
    // R.id.ltv_theme.
    missingId: {
      id = R.id.ltv_theme;
      SingleLabelTextView ltvTheme = ViewBindings.findChildViewById(rootView, id);
      if (ltvTheme == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemThemeBinding((LinearLayout) rootView, ltvTheme);
    }
    // The resource name, in package:type/entry form, replaces the raw integer ID in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
