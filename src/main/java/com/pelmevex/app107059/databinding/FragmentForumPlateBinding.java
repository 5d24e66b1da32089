/*
 * Binds the fragment_forum_plate layout, a LinearLayout root with twenty required descendants:
 * toolbar parts, an app bar, a tab strip with a pager, a refreshable list, an ad container and a
 * publish button. Either inflate overload builds the tree and passes it to bind; a caller that
 * already has the tree can call bind directly. bind searches the twenty ids in a fixed order under
 * the root, so the first absent id in that order is the one reported. Only when every lookup
 * succeeds does it call the constructor, which stores the views without checking them. After that,
 * all fields are final and the object is a fixed set of references.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.AlphaMaskLayout;
import com.pelmevex.app107059.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app107059.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app107059.wedgit.QFSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app107059.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app107059.wedgit.DoubleTapRelativeLayout;

public final class FragmentForumPlateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaMaskLayout amlLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so this binding works whatever widget class the layout uses for this id.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout iconShare;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvFilter;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView ivForward;

  /**
   * Held as a FloatingActionButton despite its name, so layout code must keep that widget type for
   * this id.
   */
  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final DoubleTapRelativeLayout rlToolbar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForumName;

  @NonNull
  public final NoHScrollFixedViewPager viewpager;

  /**
   * Does no validation of its own; a caller that skips bind must supply views in this exact
   * parameter order to satisfy the NonNull annotations.
   */
  public FragmentForumPlateBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaMaskLayout amlLayout, @NonNull AppBarLayout appBar,
      @NonNull View dividerTab, @NonNull FrameLayout flAd, @NonNull LinearLayout iconShare,
      @NonNull ImageView imvCollect, @NonNull ImageView imvFilter, @NonNull ImageView imvSearch,
      @NonNull ImageView ivForward, @NonNull FloatingActionButton ivPublish,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlFinish, @NonNull DoubleTapRelativeLayout rlToolbar,
      @NonNull CustomRecyclerView rvContent, @NonNull QFSwipeRefreshLayout srfRefresh,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvForumName, @NonNull NoHScrollFixedViewPager viewpager) {
    this.rootView = rootView;
    this.amlLayout = amlLayout;
    this.appBar = appBar;
    this.dividerTab = dividerTab;
    this.flAd = flAd;
    this.iconShare = iconShare;
    this.imvCollect = imvCollect;
    this.imvFilter = imvFilter;
    this.imvSearch = imvSearch;
    this.ivForward = ivForward;
    this.ivPublish = ivPublish;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.rlFinish = rlFinish;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvForumName = tvForumName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params while addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPlateBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup writes id first so that a failed lookup leaves the exact resource id behind
      // for the error message.
      id = R.id.aml_layout;
      AlphaMaskLayout amlLayout = ViewBindings.findChildViewById(rootView, id);
      if (amlLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider_tab;
      // findChildViewById returns whatever type the target variable asks for; assigning to View
      // accepts any widget, while the typed lookups below throw ClassCastException if the layout
      // holds a different class.
      View dividerTab = ViewBindings.findChildViewById(rootView, id);
      if (dividerTab == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.icon_share;
      LinearLayout iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = ViewBindings.findChildViewById(rootView, id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_filter;
      ImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      // A view with this id that is not a FloatingActionButton fails here with ClassCastException
      // rather than with the missing-view error.
      FloatingActionButton ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      // rlToolbar and rvContent use app-specific widget classes, so renaming or moving those
      // classes requires changing both the layout and these declarations.
      DoubleTapRelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = ViewBindings.findChildViewById(rootView, id);
      if (tvForumName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty views were found.
      id = R.id.viewpager;
      NoHScrollFixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root cast assumes the layout's top view
      // is a LinearLayout.
      return new FragmentForumPlateBinding((LinearLayout) rootView, amlLayout, appBar, dividerTab,
          flAd, iconShare, imvCollect, imvFilter, imvSearch, ivForward, ivPublish, llContent,
          mainTabBar, rlFinish, rlToolbar, rvContent, srfRefresh, tabLayout, toolbar, tvForumName,
          viewpager);
    }
    // For example, if appBar is missing, id is R.id.appBar, so the message names it and the
    // eighteen later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
