/*
 * Binds the activity_matchmaker layout: a LinearLayout root with a RelativeLayout, an ImageView
 * and a TextView. The class has no bind(View). The two-argument inflate creates the tree,
 * optionally attaches it, and builds the instance itself from root.findViewById lookups, so the
 * binding can only be created by inflating.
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
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_matchmaker.xml.
 */
public final class ActivityMatchmakerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ImageView ivCodeMatchmaker;

  @NonNull
  public final TextView tvWxAccount;

  private ActivityMatchmakerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish,
      @NonNull ImageView ivCodeMatchmaker, @NonNull TextView tvWxAccount) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
    this.tvWxAccount = tvWxAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The three views come from plain findViewById calls passed straight into the constructor,
    // with no check; a field is null if its ID is not found. The cast requires a LinearLayout
    // root.
    return new ActivityMatchmakerBinding((LinearLayout) root, root.findViewById(R.id.rl_finish),
        root.findViewById(R.id.iv_code_matchmaker), root.findViewById(R.id.tv_wx_account));
  }
}
