/*
 * Nested icon-and-title list for the make friend module.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.activity.infoflowmodule.adapter.ModuleIconTextAdapter;

/** Users of the "make friend" module. */
public class MakeFriendAdapter extends ModuleIconTextAdapter {

    /**
     * Taps are reported with module type 218.
     */
    public MakeFriendAdapter(Context context) {
        super(context, 218);
    }
}
