// Stand-in for the Tencent X5 web SDK (JS prompt result); the X5 WebView stand-in hands it on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
