/*
 * Holds the six child views of the item_unfollow_message layout under a RelativeLayout root: an
 * ImageView, a LinearLayout, a nested RelativeLayout and three TextViews. The inflate overloads
 * load the layout and call bind. Bind checks every child in declaration order and constructs the
 * holder only when all six exist. The first missing one aborts binding with NullPointerException,
 * so a layout edit that drops or renames any of these IDs fails as soon as the view is bound.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;

public final class ItemUnfollowMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final TextView tvMsgSendTime;

  @NonNull
  public final TextView tvUnfollowMessageContent;

  @NonNull
  public final TextView tvUnfollowerNameTitle;

  public ItemUnfollowMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeader, @NonNull LinearLayout llReply,
      @NonNull RelativeLayout relRight, @NonNull TextView tvMsgSendTime,
      @NonNull TextView tvUnfollowMessageContent, @NonNull TextView tvUnfollowerNameTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llReply = llReply;
    this.relRight = relRight;
    this.tvMsgSendTime = tvMsgSendTime;
    this.tvUnfollowMessageContent = tvUnfollowMessageContent;
    this.tvUnfollowerNameTitle = tvUnfollowerNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is a separate step. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_unfollow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowMessageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Children are checked in the order img_header, ll_reply, rel_right, tv_msg_send_time,
    // tv_unfollow_message_content, tv_unfollower_name_title. For example, if ll_reply and
    // tv_msg_send_time are both missing, only ll_reply is reported, because the break happens at
    // the second check.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rel_right;
      RelativeLayout relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_send_time;
      TextView tvMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSendTime == null) {
        break missingId;
      }

      id = R.id.tv_unfollow_message_content;
      TextView tvUnfollowMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollowMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_unfollower_name_title;
      TextView tvUnfollowerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollowerNameTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new ItemUnfollowMessageBinding((RelativeLayout) rootView, imgHeader, llReply, relRight,
          tvMsgSendTime, tvUnfollowMessageContent, tvUnfollowerNameTitle);
    }
    // id still holds the ID of the check that broke out of the block, so the message names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
