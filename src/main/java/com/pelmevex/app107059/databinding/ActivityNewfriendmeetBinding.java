/*
 * Binds the activity_newfriendmeet layout. It has a LinearLayout root with back and close
 * controls, a FrameLayout content area, a RecyclerView, and an empty-state LinearLayout with
 * title, tip, action and refresh text views. Both inflate paths go through bind, which checks all
 * nine child IDs before building the object. Because every view is required, callers can switch
 * between the list and the empty state, for example by changing visibility, without null checks.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_newfriendmeet.xml.
 */
public final class ActivityNewfriendmeetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClose;

  /**
   * FrameLayout content area; bind looks up the list and the empty-state views from the root, not
   * from inside this container.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Empty-state container; tvEmptyTitle, tvEmptyTip, btnAction and btnRefresh are bound separately
   * from the root, not through this view.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnRefresh;

  /**
   * Private constructor taking the root and nine views, in the same order that bind resolves them.
   */
  private ActivityNewfriendmeetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnClose, @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyTip, @NonNull TextView btnAction, @NonNull TextView btnRefresh) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyTip = tvEmptyTip;
    this.btnAction = btnAction;
    this.btnRefresh = btnRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and addView below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newfriendmeet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewfriendmeetBinding bind(@NonNull View rootView) {
    TextView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: btn_back");
    }
    TextView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: btn_close");
    }
    FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: content_layout");
    }
    // Looked up under the ID recycler_view, written with an underscore here.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recycler_view");
    }
    LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
    if (emptyLayout == null) {
      throw new NullPointerException("Missing required view with ID: empty_layout");
    }
    TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_empty_title);
    if (tvEmptyTitle == null) {
      throw new NullPointerException("Missing required view with ID: tv_empty_title");
    }
    TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, R.id.tv_empty_tip);
    if (tvEmptyTip == null) {
      throw new NullPointerException("Missing required view with ID: tv_empty_tip");
    }
    TextView btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
    if (btnAction == null) {
      throw new NullPointerException("Missing required view with ID: btn_action");
    }
    TextView btnRefresh = ViewBindings.findChildViewById(rootView, R.id.btn_refresh);
    if (btnRefresh == null) {
      throw new NullPointerException("Missing required view with ID: btn_refresh");
    }
    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ActivityNewfriendmeetBinding((LinearLayout) rootView, btnBack, btnClose, contentLayout, recyclerView, emptyLayout, tvEmptyTitle, tvEmptyTip, btnAction, btnRefresh);
  }
}
