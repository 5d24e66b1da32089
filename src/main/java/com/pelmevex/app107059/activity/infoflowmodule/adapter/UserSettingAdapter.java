/*
 * Icon-and-title list for user settings entries, reporting taps with module type 208.
 */
package com.pelmevex.app107059.activity.infoflowmodule.adapter;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.List;

/** Entries of the user settings module. */
public class UserSettingAdapter extends ModuleIconTextAdapter {

    public UserSettingAdapter(Context context) {
        super(context, 208);
    }

    /**
     * Overload that stores index 0 for every tap report.
     */
    public void setData(List<? extends ModuleItemBaseData.Item> data) {
        setData(data, 0);
    }
}
