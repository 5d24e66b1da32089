// Stand-in for the Tencent X5 web SDK (download listener); the same as android.webkit.DownloadListener, to which it is handed on.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
