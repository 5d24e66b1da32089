/*
 * Shows a list dialog over the given options; the tapped row's index picks the option in the same
 * order. That option's name and value go out on the app bus.
 */
package com.pelmevex.app107059.wedgit;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app107059.MyApplication;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import edit.EditEvent;

/**
 * A list of a profile question's choices; the chosen one goes out as an EditEvent of the given
 * type, with the choice's text and value.
 */
public class OptionPickerDialog {
    private final Activity activity;
    private final List<MakeFriendsData.OptionsEntity> options;

    public OptionPickerDialog(Activity activity, List<MakeFriendsData.OptionsEntity> options) {
        this.activity = activity;
        this.options = options;
    }

    public void showWithSelection(final int type) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        // Picking a row also closes the dialog, as AlertDialog does for setItems.
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            MakeFriendsData.OptionsEntity option = options.get(which);
            EditEvent event = new EditEvent();
            event.setType(type);
            event.setText(option.getName());
            // An empty or null val gives 0. Any other text must be a decimal integer, or parseInt
            // throws.
            event.setValue(TextUtils.isEmpty(option.getVal()) ? 0 : Integer.parseInt(option.getVal()));
            MyApplication.getBus().post(event);
        }).show();
    }
}
