/*
 * Holds the views of the item_upload_video layout: a ProgressBar, an ImageView and three TextViews
 * under a RelativeLayout root. The inflate overloads load the layout, optionally attach it, and
 * pass the root to bind. Bind finds the five children in a fixed order and returns the holder only
 * when all are present. Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;

public final class ItemUploadVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvState;

  public ItemUploadVideoBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull ImageView sdvCover, @NonNull TextView tvDuration, @NonNull TextView tvSize,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.sdvCover = sdvCover;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is decided by attachToParent, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadVideoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is progressbar, sdv_cover, tv_duration, tv_size, tv_state. For example, if
    // tv_duration and tv_state are both absent, the third check breaks first and the exception
    // names tv_duration.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All five children are non-null here. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ItemUploadVideoBinding((RelativeLayout) rootView, progressbar, sdvCover,
          tvDuration, tvSize, tvState);
    }
    // Converts the ID left by the failing check into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
