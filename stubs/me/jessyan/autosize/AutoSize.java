// Stand-in for AndroidAutoSize's AutoSize (density scaling); not served here, nothing to scale on this host.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {
    public static void initCompatMultiProcess(Application application) {
    }
}
