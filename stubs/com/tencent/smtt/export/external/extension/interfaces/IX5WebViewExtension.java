// Stand-in for the Tencent X5 web SDK (X5 core extension); without the X5 core there is none (WebView.getX5WebViewExtension() is null).
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
