/*
 * Wraps the item_unfollow_user layout, exposing only its LinearLayout root with no child fields.
 * Both inflate overloads end in bind, which only checks for null and casts.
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

public final class ItemUnfollowUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemUnfollowUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unfollow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowUserBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of creating a holder with a null
    // field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ItemUnfollowUserBinding((LinearLayout) rootView);
  }
}
