/*
 * Binds the fragment_forum_plate_reply layout, a LinearLayout root whose one required child is a
 * pull-to-refresh list. inflate builds the tree and passes it to bind. bind resolves the list by
 * id and returns the binding, or throws a NullPointerException naming rv_content if the layout
 * lacks it.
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
import com.pelmevex.app107059.wedgit.QfPullRefreshRecycleView;

public final class FragmentForumPlateReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView rvContent;

  public FragmentForumPlateReplyBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPlateReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPlateReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum_plate_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPlateReplyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rv_content;
      // The typed assignment throws ClassCastException if rv_content exists but is not a
      // QfPullRefreshRecycleView.
      QfPullRefreshRecycleView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new FragmentForumPlateReplyBinding((LinearLayout) rootView, rvContent);
    }
    // With one lookup, id can only be R.id.rv_content at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
