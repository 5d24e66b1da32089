/*
 * Binds the activity_meetblacklist layout: a LinearLayout root with a RelativeLayout, a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the tree and passes it to bind. bind
 * resolves the three IDs and throws on the first one missing, so the list and refresh views can be
 * used as soon as an instance is returned.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_meetblacklist.xml.
 */
public final class ActivityMeetblacklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Refresh container resolved by the camel-case ID swipeRefreshLayout; bind looks it up from the
   * root, not from inside the list.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMeetblacklistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes the parent affect only layout params; addView attaches
    // explicitly and fails for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meetblacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetblacklistBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recyclerView");
    }
    RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, R.id.rl_finish);
    if (rlFinish == null) {
      throw new NullPointerException("Missing required view with ID: rl_finish");
    }
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: swipeRefreshLayout");
    }
    // Requires the layout root to be a LinearLayout; any other type throws a ClassCastException.
    return new ActivityMeetblacklistBinding((LinearLayout) rootView, recyclerView, rlFinish, swipeRefreshLayout);
  }
}
