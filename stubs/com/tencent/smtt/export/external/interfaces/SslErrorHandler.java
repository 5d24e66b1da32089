// Stand-in for the Tencent X5 web SDK (SSL error decision); the X5 WebView stand-in hands it on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
