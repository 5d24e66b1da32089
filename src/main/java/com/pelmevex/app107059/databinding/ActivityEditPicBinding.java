/*
 * Binds the activity_edit_pic layout for an image editor screen. It exposes the IMGView canvas, an
 * IMGColorGroup palette, undo and mosaic-style controls, and the LinearLayout panels named doodle,
 * mosaic, clip and bottom. Both inflate overloads go through bind, which resolves all thirteen
 * child IDs and throws on the first one missing. Once built, every field refers to a live view in
 * the same hierarchy, so callers can toggle panels and wire the controls with no further lookups.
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
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.photo.editpic.core.IMGColorGroup;
import com.pelmevex.app107059.activity.photo.editpic.core.IMGView;

/**
 * View binding of layout/activity_edit_pic.xml.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The canvas view type defined in the editpic core package; the binding only stores the
   * reference.
   */
  @NonNull
  public final IMGView imgView;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMask;

  /**
   * Undo control typed as ImageView.
   */
  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  /**
   * Despite the tv prefix it is declared as an ImageView, matching the element bound from
   * tv_msk_back, so it must be treated as an image view and not as text.
   */
  @NonNull
  public final ImageView tvMskBack;

  /**
   * Colour picker group from the editpic core package, looked up by color_group like any other
   * child.
   */
  @NonNull
  public final IMGColorGroup colorGroup;

  /**
   * layoutDoodle, layoutMosaic, layoutClip and layoutBottom are all LinearLayout containers;
   * binding only stores them and sets no visibility.
   */
  @NonNull
  public final LinearLayout layoutDoodle;

  @NonNull
  public final LinearLayout layoutMosaic;

  @NonNull
  public final LinearLayout layoutClip;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Private constructor taking the root plus thirteen views, in the same order that bind resolves
   * them.
   */
  private ActivityEditPicBinding(@NonNull LinearLayout rootView, @NonNull IMGView imgView, @NonNull TextView tuya, @NonNull TextView tvClub, @NonNull TextView tvMask, @NonNull ImageView btnUndo, @NonNull TextView tvMskStyleOne, @NonNull TextView tvMskStyleTwo, @NonNull ImageView tvMskBack, @NonNull IMGColorGroup colorGroup, @NonNull LinearLayout layoutDoodle, @NonNull LinearLayout layoutMosaic, @NonNull LinearLayout layoutClip, @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvMask = tvMask;
    this.btnUndo = btnUndo;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
    this.tvMskBack = tvMskBack;
    this.colorGroup = colorGroup;
    this.layoutDoodle = layoutDoodle;
    this.layoutMosaic = layoutMosaic;
    this.layoutClip = layoutClip;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    IMGView imgView = ViewBindings.findChildViewById(rootView, R.id.img_view);
    if (imgView == null) {
      throw new NullPointerException("Missing required view with ID: img_view");
    }
    TextView tuya = ViewBindings.findChildViewById(rootView, R.id.tuya);
    if (tuya == null) {
      throw new NullPointerException("Missing required view with ID: tuya");
    }
    TextView tvClub = ViewBindings.findChildViewById(rootView, R.id.tv_club);
    if (tvClub == null) {
      throw new NullPointerException("Missing required view with ID: tv_club");
    }
    TextView tvMask = ViewBindings.findChildViewById(rootView, R.id.tv_mask);
    if (tvMask == null) {
      throw new NullPointerException("Missing required view with ID: tv_mask");
    }
    ImageView btnUndo = ViewBindings.findChildViewById(rootView, R.id.btn_undo);
    if (btnUndo == null) {
      throw new NullPointerException("Missing required view with ID: btn_undo");
    }
    TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, R.id.tv_msk_style_one);
    if (tvMskStyleOne == null) {
      throw new NullPointerException("Missing required view with ID: tv_msk_style_one");
    }
    TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, R.id.tv_msk_style_two);
    if (tvMskStyleTwo == null) {
      throw new NullPointerException("Missing required view with ID: tv_msk_style_two");
    }
    ImageView tvMskBack = ViewBindings.findChildViewById(rootView, R.id.tv_msk_back);
    if (tvMskBack == null) {
      throw new NullPointerException("Missing required view with ID: tv_msk_back");
    }
    IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, R.id.color_group);
    if (colorGroup == null) {
      throw new NullPointerException("Missing required view with ID: color_group");
    }
    LinearLayout layoutDoodle = ViewBindings.findChildViewById(rootView, R.id.layout_doodle);
    if (layoutDoodle == null) {
      throw new NullPointerException("Missing required view with ID: layout_doodle");
    }
    LinearLayout layoutMosaic = ViewBindings.findChildViewById(rootView, R.id.layout_mosaic);
    if (layoutMosaic == null) {
      throw new NullPointerException("Missing required view with ID: layout_mosaic");
    }
    LinearLayout layoutClip = ViewBindings.findChildViewById(rootView, R.id.layout_clip);
    if (layoutClip == null) {
      throw new NullPointerException("Missing required view with ID: layout_clip");
    }
    LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
    if (layoutBottom == null) {
      throw new NullPointerException("Missing required view with ID: layout_bottom");
    }
    // The cast requires the layout root to be a LinearLayout, or it throws a ClassCastException.
    return new ActivityEditPicBinding((LinearLayout) rootView, imgView, tuya, tvClub, tvMask, btnUndo, tvMskStyleOne, tvMskStyleTwo, tvMskBack, colorGroup, layoutDoodle, layoutMosaic, layoutClip, layoutBottom);
  }
}
