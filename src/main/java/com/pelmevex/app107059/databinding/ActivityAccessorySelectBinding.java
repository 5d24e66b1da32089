/*
 * Holds typed references to the accessory-select layout's views: a back text, file-name text,
 * rename box, reward container with its title, and the select-file and confirm buttons. inflate
 * builds the layout and passes its root to bind. bind looks up each required id under the root,
 * fails on the first one missing, and passes all the views to the private constructor. Callers use
 * the public final fields, and reach the root through getRoot.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app107059.R;

/**
 * View binding of layout/activity_accessory_select.xml.
 */
public final class ActivityAccessorySelectBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final EditText rename;

  @NonNull
  public final LinearLayout reward;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final Button selectFile;

  private ActivityAccessorySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull Button confirm, @NonNull TextView fileName, @NonNull EditText rename, @NonNull LinearLayout reward, @NonNull TextView rewardTitle, @NonNull Button selectFile) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.fileName = fileName;
    this.rename = rename;
    this.reward = reward;
    this.rewardTitle = rewardTitle;
    this.selectFile = selectFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent still supplies layout params while the call
    // returns the layout root that bind needs; attaching, when asked for, is done by hand next.
    View root = inflater.inflate(R.layout.activity_accessory_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessorySelectBinding bind(@NonNull View rootView) {
    // Each id is searched among the root's descendants, and the first missing one throws
    // NullPointerException naming its id, so a layout that drops a view fails at bind time.
    TextView back = ViewBindings.findChildViewById(rootView, R.id.back);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: back");
    }
    Button confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
    if (confirm == null) {
      throw new NullPointerException("Missing required view with ID: confirm");
    }
    TextView fileName = ViewBindings.findChildViewById(rootView, R.id.file_name);
    if (fileName == null) {
      throw new NullPointerException("Missing required view with ID: file_name");
    }
    EditText rename = ViewBindings.findChildViewById(rootView, R.id.rename);
    if (rename == null) {
      throw new NullPointerException("Missing required view with ID: rename");
    }
    LinearLayout reward = ViewBindings.findChildViewById(rootView, R.id.reward);
    if (reward == null) {
      throw new NullPointerException("Missing required view with ID: reward");
    }
    TextView rewardTitle = ViewBindings.findChildViewById(rootView, R.id.reward_title);
    if (rewardTitle == null) {
      throw new NullPointerException("Missing required view with ID: reward_title");
    }
    Button selectFile = ViewBindings.findChildViewById(rootView, R.id.select_file);
    if (selectFile == null) {
      throw new NullPointerException("Missing required view with ID: select_file");
    }
    // The cast expects the layout's root element to be a LinearLayout; any other root throws
    // ClassCastException.
    return new ActivityAccessorySelectBinding((LinearLayout) rootView, back, confirm, fileName, rename, reward, rewardTitle, selectFile);
  }
}
