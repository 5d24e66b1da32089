// Stand-in for the Umeng one-click verify SDK (com.umeng.umverify): no carrier gateway here, so every request reports failure.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {

    /** Result code sent when the one-click environment is missing. */
    public static final String CODE_ENV_UNAVAILABLE = "600024";

    private UMTokenResultListener authListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    /** Reports through the token listener that one-click login can't be used. */
    public void checkEnvAvailable(int type) {
        if (authListener != null) {
            authListener.onTokenFailed(CODE_ENV_UNAVAILABLE);
        }
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", CODE_ENV_UNAVAILABLE);
        }
    }
}
