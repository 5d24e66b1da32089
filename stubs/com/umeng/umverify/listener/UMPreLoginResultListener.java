// Stand-in for the Umeng one-click verify SDK's pre-login listener.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenFailed(String vendor, String ret);
}
