/*
 * Binds the activity_identification_finish layout: a LinearLayout root holding an ImageView, a
 * Button and a TextView. These are exposed as the fields b, c and g. Both inflate overloads end in
 * bind, which resolves the three IDs and throws on the first absent one, so all three fields are
 * set in every instance.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_identification_finish.xml.
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final Button c;

  @NonNull
  public final TextView g;

  /**
   * Private, so instances come only from bind after its checks have passed.
   */
  private ActivityIdentificationFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull Button c, @NonNull TextView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout params only; attaching is a separate addView call, and
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    ImageView b = ViewBindings.findChildViewById(rootView, R.id.iv_back_identification_finish);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: iv_back_identification_finish");
    }
    Button c = ViewBindings.findChildViewById(rootView, R.id.btn_identification_finish);
    if (c == null) {
      throw new NullPointerException("Missing required view with ID: btn_identification_finish");
    }
    TextView g = ViewBindings.findChildViewById(rootView, R.id.tv_countdown_identification_finish);
    if (g == null) {
      throw new NullPointerException("Missing required view with ID: tv_countdown_identification_finish");
    }
    // A root that is not a LinearLayout throws a ClassCastException here.
    return new ActivityIdentificationFinishBinding((LinearLayout) rootView, b, c, g);
  }
}
