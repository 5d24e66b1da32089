// Stand-in for the Hyphenate (Easemob) IM SDK's obfuscated log helper (the SDK can't be had here).
package com.hyphenate.util;

import android.util.Log;

public class d {

    /** Debug log line under the tag. */
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
