// Stand-in for Umeng's UMConfigure: there is no Umeng device id on this host.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String getUMIDString(Context context) {
        return "";
    }
}
