/*
 * Holds three TextViews, for birthday, gender and level, from the item_userinfo_data layout under
 * a LinearLayout root. The inflate overloads load the layout and delegate to bind. Bind looks up
 * each child in order and either builds the immutable holder or throws NullPointerException with
 * the first missing resource name.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;

public final class ItemUserinfoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLevel;

  public ItemUserinfoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBirthday,
      @NonNull TextView tvGender, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserinfoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserinfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. With attachToParent true, the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_userinfo_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserinfoDataBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in the order tv_birthday, tv_gender, tv_level. If tv_gender and tv_level are both
    // missing, the break at tv_gender makes it the only ID reported.
    missingId: {
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemUserinfoDataBinding((LinearLayout) rootView, tvBirthday, tvGender, tvLevel);
    }
    // The resource name, in package:type/entry form, identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
