/*
 * Gives typed access to the dating-album layout: a back button image and a RecyclerView under a
 * LinearLayout root. inflate builds the layout without attaching it, adds it to the parent when
 * asked, and passes the root to bind, which finds both views by id and throws if either is
 * missing.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_datingalbum.xml.
 */
public final class ActivityDatingalbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDatingalbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the layout root itself for bind;
    // attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_datingalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingalbumBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants by id; a null result means the layout
    // lacks that view.
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: back_button");
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recycler_view");
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new ActivityDatingalbumBinding((LinearLayout) rootView, backButton, recyclerView);
  }
}
