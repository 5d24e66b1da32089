// Stand-in for the Tencent X5 web SDK (SSL error); the X5 WebView stand-in hands it on from android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();

    String getUrl();
}
