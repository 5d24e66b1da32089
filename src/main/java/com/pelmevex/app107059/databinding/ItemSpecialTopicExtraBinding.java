/*
 * Holds typed references to the views of the item_special_topic_extra layout: a root LinearLayout
 * containing a QFSlidingTabLayout and a NoHScrollFixedViewPager. Both inflate overloads read the
 * layout and pass its root to bind. Bind finds each child by ID and builds the immutable holder,
 * so callers use final fields instead of repeated lookups.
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
import com.pelmevex.app107059.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public final class ItemSpecialTopicExtraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final NoHScrollFixedViewPager viewpagerTopicExtra;

  public ItemSpecialTopicExtraBinding(@NonNull LinearLayout rootView,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull NoHScrollFixedViewPager viewpagerTopicExtra) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpagerTopicExtra = viewpagerTopicExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching happens
    // separately below, so bind always receives the layout's own root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_special_topic_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block at the first missing child, with id still set to that
    // child's ID for the error message below. Reaching the return means both children were found.
    missingId: {
      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_topic_extra;
      NoHScrollFixedViewPager viewpagerTopicExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTopicExtra == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw ClassCastException.
      return new ItemSpecialTopicExtraBinding((LinearLayout) rootView, tabLayout,
          viewpagerTopicExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
