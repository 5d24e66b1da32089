// Stand-in for the Tencent X5 web SDK (web permission request); the X5 WebView stand-in hands it on from android.webkit.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface PermissionRequest {
    Uri getOrigin();

    String[] getResources();

    void grant(String[] resources);

    void deny();
}
