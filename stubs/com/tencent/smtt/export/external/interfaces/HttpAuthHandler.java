// Stand-in for the Tencent X5 web SDK (HTTP auth request); the X5 WebView stand-in hands it on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface HttpAuthHandler {
    void proceed(String username, String password);

    void cancel();
}
