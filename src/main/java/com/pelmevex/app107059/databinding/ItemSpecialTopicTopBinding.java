/*
 * Holds typed references to the views of the item_special_topic_top layout: a divider View and a
 * CustomRecyclerView under a LinearLayout root. The inflate overloads inflate the layout and
 * delegate to bind. Bind looks up both children and either returns the holder or throws, naming
 * the first absent ID.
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
import com.pelmevex.app107059.wedgit.CustomRecyclerView;

public final class ItemSpecialTopicTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerModule;

  @NonNull
  public final CustomRecyclerView rvContent;

  public ItemSpecialTopicTopBinding(@NonNull LinearLayout rootView, @NonNull View dividerModule,
      @NonNull CustomRecyclerView rvContent) {
    this.rootView = rootView;
    this.dividerModule = dividerModule;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout parameters. When it is true,
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_special_topic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of checks decides which ID is reported when several are missing. For example, if
      // both divider_module and rv_content are absent, the exception names divider_module.
      id = R.id.divider_module;
      View dividerModule = ViewBindings.findChildViewById(rootView, id);
      if (dividerModule == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemSpecialTopicTopBinding((LinearLayout) rootView, dividerModule, rvContent);
    }
    // getResourceName returns the ID in package:type/entry form, so the message names the resource
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
