/*
 * Holds typed references to the views of the fragment_follow_info_flow layout, whose root is a
 * LinearLayout containing a tab bar, a swipe-refresh container and a RecyclerView. Both inflate
 * overloads build the view tree and hand it to bind, and a caller with an already inflated root
 * can call bind directly. bind looks up the three children by id in a fixed order and creates the
 * object only when all of them are found. The first child that is absent stops binding with a
 * NullPointerException naming its resource.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;

public final class FragmentFollowInfoFlowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final QFSwipeRefreshLayout qfsFollow;

  @NonNull
  public final RecyclerView rlvFollowFlow;

  public FragmentFollowInfoFlowBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull QFSwipeRefreshLayout qfsFollow,
      @NonNull RecyclerView rlvFollowFlow) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.qfsFollow = qfsFollow;
    this.rlvFollowFlow = rlvFollowFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it, while
    // attaching is left to the addView below; attachToParent true with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_follow_info_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.qfs_follow;
      QFSwipeRefreshLayout qfsFollow = ViewBindings.findChildViewById(rootView, id);
      if (qfsFollow == null) {
        break missingId;
      }

      id = R.id.rlv_follow_flow;
      RecyclerView rlvFollowFlow = ViewBindings.findChildViewById(rootView, id);
      if (rlvFollowFlow == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFollowInfoFlowBinding((LinearLayout) rootView, mainTabBar, qfsFollow,
          rlvFollowFlow);
    }
    // id still holds the lookup that failed; for example, if mainTabBar resolves but qfs_follow
    // does not, the message names qfs_follow and rlv_follow_flow is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
