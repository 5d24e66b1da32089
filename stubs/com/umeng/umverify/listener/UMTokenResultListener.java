// Stand-in for the Umeng one-click verify SDK's token listener.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenFailed(String ret);
}
