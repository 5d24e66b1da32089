/*
 * Holds typed references to the child views of the activity_pairsuccess layout: three images, a
 * tip text and two more texts, all under a LinearLayout root. Both inflate overloads end in bind,
 * and a caller with an already inflated root can call bind directly. bind looks up each child
 * once, in field order, and throws NullPointerException at the first missing ID, so a returned
 * binding never holds a null field.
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

/**
 * View binding of layout/activity_pairsuccess.xml.
 */
public final class ActivityPairsuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it is given to LinearLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMyPairsuccess;

  @NonNull
  public final ImageView ivOtherPairsuccess;

  @NonNull
  public final TextView tvPairTip;

  @NonNull
  public final TextView btnSayHello;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private ActivityPairsuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView ivClose, @NonNull ImageView ivMyPairsuccess, @NonNull ImageView ivOtherPairsuccess, @NonNull TextView tvPairTip, @NonNull TextView btnSayHello) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivClose = ivClose;
    this.ivMyPairsuccess = ivMyPairsuccess;
    this.ivOtherPairsuccess = ivOtherPairsuccess;
    this.tvPairTip = tvPairTip;
    this.btnSayHello = btnSayHello;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root and not the
    // parent; attaching is done by hand below. Passing parent still lets the root's layout params
    // be built for that container.
    View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
    // findChildViewById searches only beneath rootView, so the root's own ID never matches. If
    // both btn_back and tv_pair_tip were absent, the message would name btn_back, because it is
    // checked first.
    TextView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      throw new NullPointerException("Missing required view with ID: btn_back");
    }
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: iv_close");
    }
    ImageView ivMyPairsuccess = ViewBindings.findChildViewById(rootView, R.id.iv_my_pairsuccess);
    if (ivMyPairsuccess == null) {
      throw new NullPointerException("Missing required view with ID: iv_my_pairsuccess");
    }
    ImageView ivOtherPairsuccess = ViewBindings.findChildViewById(rootView, R.id.iv_other_pairsuccess);
    if (ivOtherPairsuccess == null) {
      throw new NullPointerException("Missing required view with ID: iv_other_pairsuccess");
    }
    TextView tvPairTip = ViewBindings.findChildViewById(rootView, R.id.tv_pair_tip);
    if (tvPairTip == null) {
      throw new NullPointerException("Missing required view with ID: tv_pair_tip");
    }
    TextView btnSayHello = ViewBindings.findChildViewById(rootView, R.id.btn_say_hello);
    if (btnSayHello == null) {
      throw new NullPointerException("Missing required view with ID: btn_say_hello");
    }
    // Every child has passed its check by this point, so only the root cast can still fail.
    return new ActivityPairsuccessBinding((LinearLayout) rootView, btnBack, ivClose, ivMyPairsuccess, ivOtherPairsuccess, tvPairTip, btnSayHello);
  }
}
