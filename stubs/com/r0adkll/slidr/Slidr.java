// Stand-in for the Slidr library's Slidr (slide-to-go-back for activities); not served here.
package com.r0adkll.slidr;

import android.app.Activity;

import com.r0adkll.slidr.model.SlidrConfig;

public final class Slidr {

    /** Keeps the config on the activity's window; no gesture handling on this host. */
    public static void attach(Activity activity, SlidrConfig config) {
        // Real attach returns SlidrInterface.
        activity.getWindow().getDecorView().setTag(config);
    }
}
