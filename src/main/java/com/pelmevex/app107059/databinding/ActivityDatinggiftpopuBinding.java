/*
 * Binds the activity_datinggiftpopu layout, which adds a bottom strip and a title to a tabbed
 * pager screen. Its fields cover the root LinearLayout, a back image, a QFSlidingTabLayout with a
 * ViewPager, a title TextView, and a bottom LinearLayout with an avatar image and name and rank
 * text views. Inflation and wrapping both go through bind, which checks all eight child IDs before
 * building the object. A half-bound instance therefore never exists, and callers can fill the text
 * and image views without null checks.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app107059.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * View binding of layout/activity_datinggiftpopu.xml.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  /**
   * Container for the bottom strip; ivavatarBottomDatingpopu, tvNameBottom and tvRankBottom are
   * looked up from the root by ID, so this binding does not rely on their exact nesting.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvNameBottom;

  @NonNull
  public final TextView tvRankBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only way in is through bind. Arguments arrive in the same order in which bind
   * resolved them.
   */
  private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivavatarBottomDatingpopu, @NonNull LinearLayout layoutBottom, @NonNull QFSlidingTabLayout tabLayout, @NonNull TextView tvNameBottom, @NonNull TextView tvRankBottom, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.layoutBottom = layoutBottom;
    this.tabLayout = tabLayout;
    this.tvNameBottom = tvNameBottom;
    this.tvRankBottom = tvRankBottom;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the new view has no layout params from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false is passed to the inflater on purpose: the optional parent only shapes
    // layout params, and the explicit addView below performs the attach. That addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: btn_back");
    }
    ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, R.id.ivavatar_bottom_datingpopu);
    if (ivavatarBottomDatingpopu == null) {
      throw new NullPointerException("Missing required view with ID: ivavatar_bottom_datingpopu");
    }
    LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
    if (layoutBottom == null) {
      throw new NullPointerException("Missing required view with ID: layout_bottom");
    }
    QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: tab_layout");
    }
    TextView tvNameBottom = ViewBindings.findChildViewById(rootView, R.id.tv_name_bottom);
    if (tvNameBottom == null) {
      throw new NullPointerException("Missing required view with ID: tv_name_bottom");
    }
    TextView tvRankBottom = ViewBindings.findChildViewById(rootView, R.id.tv_rank_bottom);
    if (tvRankBottom == null) {
      throw new NullPointerException("Missing required view with ID: tv_rank_bottom");
    }
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: tv_title");
    }
    ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
    if (viewpager == null) {
      throw new NullPointerException("Missing required view with ID: viewpager");
    }
    // The cast needs the layout's root element to be a LinearLayout; any other root throws a
    // ClassCastException here.
    return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, btnBack, ivavatarBottomDatingpopu, layoutBottom, tabLayout, tvNameBottom, tvRankBottom, tvTitle, viewpager);
  }
}
