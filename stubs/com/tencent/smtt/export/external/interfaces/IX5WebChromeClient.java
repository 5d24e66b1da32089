// Stand-in for the Tencent X5 web SDK (chrome client callbacks); the X5 WebView stand-in hands them on from android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
