/*
 * Binds the activity_startlive layout: a FrameLayout root holding two included start-live layouts,
 * one included living layout, a music image and a music LinearLayout. For each include tag, bind
 * finds the include's root by ID and passes it to that include's own bind, so the nested bindings
 * are built in the same pass. A missing view inside any nested layout therefore throws
 * NullPointerException from this call too. The first missing ID stops the rest of the work.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_startlive.xml.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  /**
   * Private here, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Landscape and portrait share one binding class, so each exposes the same field names, but each
   * refers to its own subtree.
   */
  @NonNull
  public final IncludeStartLiveBinding includeLandscape;

  /**
   * Its own bind also binds the anchor include inside it, so this field holds two levels of
   * nesting.
   */
  @NonNull
  public final IncludeLivingBinding includeLiving;

  @NonNull
  public final IncludeStartLiveBinding includePortrait;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final LinearLayout layoutMusic;

  private ActivityStartliveBinding(@NonNull FrameLayout rootView, @NonNull IncludeStartLiveBinding includeLandscape, @NonNull IncludeLivingBinding includeLiving, @NonNull IncludeStartLiveBinding includePortrait, @NonNull ImageView ivMusic, @NonNull LinearLayout layoutMusic) {
    this.rootView = rootView;
    this.includeLandscape = includeLandscape;
    this.includeLiving = includeLiving;
    this.includePortrait = includePortrait;
    this.ivMusic = ivMusic;
    this.layoutMusic = layoutMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** inflate(LayoutInflater), under the name the start-live page looks up. */
  @NonNull
  public static ActivityStartliveBinding c(@NonNull LayoutInflater inflater) {
    // Ends in inflate(inflater, null, false), so the view is created without a parent and is not
    // attached.
    return inflate(inflater);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching, if asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // The include is located by the ID on its include tag; the nested bind then searches only
    // beneath that root.
    View includeLandscapeBinding = ViewBindings.findChildViewById(rootView, R.id.include_landscape);
    if (includeLandscapeBinding == null) {
      throw new NullPointerException("Missing required view with ID: include_landscape");
    }
    IncludeStartLiveBinding includeLandscape = IncludeStartLiveBinding.bind(includeLandscapeBinding);
    View includeLivingBinding = ViewBindings.findChildViewById(rootView, R.id.include_living);
    if (includeLivingBinding == null) {
      throw new NullPointerException("Missing required view with ID: include_living");
    }
    // One call here binds both the living layout and its anchor include, and either can throw for
    // a missing child.
    IncludeLivingBinding includeLiving = IncludeLivingBinding.bind(includeLivingBinding);
    View includePortraitBinding = ViewBindings.findChildViewById(rootView, R.id.include_portrait);
    if (includePortraitBinding == null) {
      throw new NullPointerException("Missing required view with ID: include_portrait");
    }
    // Bound last of the three includes, so a problem in the landscape or living include is
    // reported before one here.
    IncludeStartLiveBinding includePortrait = IncludeStartLiveBinding.bind(includePortraitBinding);
    ImageView ivMusic = ViewBindings.findChildViewById(rootView, R.id.iv_music);
    if (ivMusic == null) {
      throw new NullPointerException("Missing required view with ID: iv_music");
    }
    LinearLayout layoutMusic = ViewBindings.findChildViewById(rootView, R.id.layout_music);
    if (layoutMusic == null) {
      throw new NullPointerException("Missing required view with ID: layout_music");
    }
    // The root must be a FrameLayout; any other root type throws ClassCastException.
    return new ActivityStartliveBinding((FrameLayout) rootView, includeLandscape, includeLiving, includePortrait, ivMusic, layoutMusic);
  }
}
