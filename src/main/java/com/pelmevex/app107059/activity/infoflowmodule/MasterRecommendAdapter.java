/*
 * Nested icon-and-title list for recommended masters.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.activity.infoflowmodule.adapter.ModuleIconTextAdapter;

/** Recommended masters. */
public class MasterRecommendAdapter extends ModuleIconTextAdapter {

    /**
     * Taps are reported with module type 211.
     */
    public MasterRecommendAdapter(Context context) {
        super(context, 211);
    }
}
