// Stand-in for the Tencent X5 web SDK (resource request); the X5 WebView stand-in hands it on from android.webkit.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
