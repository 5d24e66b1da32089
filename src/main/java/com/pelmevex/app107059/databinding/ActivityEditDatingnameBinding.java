/*
 * Binds the activity_edit_datingname layout: a LinearLayout root with back, save and copy
 * controls, a name TextView and a RecyclerView of names. inflate creates the tree and delegates to
 * bind. bind resolves all five IDs and throws on the first one missing, so an instance always has
 * every field set. The controls are typed as TextView, so callers attach click listeners and text
 * to them directly.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_edit_datingname.xml.
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, not an ImageView, so code that treats it as an image needs this type
   * changed together with the layout.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final RecyclerView nameList;

  private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView saveButton, @NonNull TextView nameText, @NonNull TextView copyButton, @NonNull RecyclerView nameList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.nameText = nameText;
    this.copyButton = copyButton;
    this.nameList = nameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards keeps attaching under this
    // method's control; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    TextView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: back_button");
    }
    TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: save_button");
    }
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: name_text");
    }
    TextView copyButton = ViewBindings.findChildViewById(rootView, R.id.copy_button);
    if (copyButton == null) {
      throw new NullPointerException("Missing required view with ID: copy_button");
    }
    RecyclerView nameList = ViewBindings.findChildViewById(rootView, R.id.name_list);
    if (nameList == null) {
      throw new NullPointerException("Missing required view with ID: name_list");
    }
    // Needs a LinearLayout root; any other root type throws a ClassCastException here.
    return new ActivityEditDatingnameBinding((LinearLayout) rootView, backButton, saveButton, nameText, copyButton, nameList);
  }
}
