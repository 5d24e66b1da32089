/*
 * Binds the title_onclicklogin layout to a LinearLayout root plus four required children: two
 * ImageViews, a RelativeLayout and a plain View. The inflate overloads inflate the layout and
 * delegate to bind. bind looks the children up one by one and throws on the first one that is
 * absent, so no partly filled instance is ever returned.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backTitle;

  @NonNull
  public final ImageView backTitleIcon;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final View titleView;

  public TitleOnclickloginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backTitle,
      @NonNull ImageView backTitleIcon, @NonNull RelativeLayout finishLayout,
      @NonNull View titleView) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.backTitleIcon = backTitleIcon;
    this.finishLayout = finishLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the generated layout params; adding is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Field names differ from the IDs: backTitle is back_title_oneclick, backTitleIcon is
      // backiv_title_oneclick, finishLayout is rl_finish_title_oneclick and titleView is
      // view_title_oneclick. Lookups run in that order and id tracks the current one. So if only
      // rl_finish_title_oneclick is missing, two lookups succeed and the message names
      // rl_finish_title_oneclick.
      id = R.id.back_title_oneclick;
      ImageView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (backTitleIcon == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TitleOnclickloginBinding((LinearLayout) rootView, backTitle, backTitleIcon,
          finishLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
