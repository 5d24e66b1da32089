// Stand-in for the Tencent X5 web SDK (value callback); the same as android.webkit.ValueCallback, to which it is handed on.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
