/*
 * Gives typed access to the activity_private_protect layout: a back image, two RelativeLayout
 * rows, a RecyclerView, two toggles of the app's own ToggleButton class and a title text, under a
 * LinearLayout root. Every creation path goes through bind, which looks up the seven children in
 * turn and throws NullPointerException naming the first ID it cannot find. The fields are final
 * and are checked before the constructor runs, so callers can use them without null checks.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.ToggleButton;

/**
 * View binding of layout/activity_private_protect.xml.
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPersonInfoGuide;

  @NonNull
  public final RelativeLayout rlWithdraw;

  /**
   * Only the view is held here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPermission;

  /**
   * This is the app's wedgit ToggleButton, not android.widget.ToggleButton. The view in the layout
   * must be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ToggleButton toggleReadHistory;

  @NonNull
  public final ToggleButton toggleSearchHistory;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Private, so a binding can only be made by bind after all seven lookups have succeeded.
   */
  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout rlPersonInfoGuide, @NonNull RelativeLayout rlWithdraw, @NonNull RecyclerView rvPermission, @NonNull ToggleButton toggleReadHistory, @NonNull ToggleButton toggleSearchHistory, @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlPersonInfoGuide = rlPersonInfoGuide;
    this.rlWithdraw = rlWithdraw;
    this.rvPermission = rvPermission;
    this.toggleReadHistory = toggleReadHistory;
    this.toggleSearchHistory = toggleSearchHistory;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    // Lookups run in field order. For example, if both rl_withdraw and rv_permission were absent,
    // the message would name rl_withdraw, because it is checked first.
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: iv_back");
    }
    RelativeLayout rlPersonInfoGuide = ViewBindings.findChildViewById(rootView, R.id.rl_person_info_guide);
    if (rlPersonInfoGuide == null) {
      throw new NullPointerException("Missing required view with ID: rl_person_info_guide");
    }
    RelativeLayout rlWithdraw = ViewBindings.findChildViewById(rootView, R.id.rl_withdraw);
    if (rlWithdraw == null) {
      throw new NullPointerException("Missing required view with ID: rl_withdraw");
    }
    RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, R.id.rv_permission);
    if (rvPermission == null) {
      throw new NullPointerException("Missing required view with ID: rv_permission");
    }
    ToggleButton toggleReadHistory = ViewBindings.findChildViewById(rootView, R.id.toggle_read_history);
    if (toggleReadHistory == null) {
      throw new NullPointerException("Missing required view with ID: toggle_read_history");
    }
    ToggleButton toggleSearchHistory = ViewBindings.findChildViewById(rootView, R.id.toggle_search_history);
    if (toggleSearchHistory == null) {
      throw new NullPointerException("Missing required view with ID: toggle_search_history");
    }
    TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_permission_title);
    if (tvPermissionTitle == null) {
      throw new NullPointerException("Missing required view with ID: tv_permission_title");
    }
    // The root cast comes last, so a missing child is reported before a wrong root type.
    return new ActivityPrivateProtectBinding((LinearLayout) rootView, ivBack, rlPersonInfoGuide, rlWithdraw, rvPermission, toggleReadHistory, toggleSearchHistory, tvPermissionTitle);
  }
}
