// Stand-in for the Qiniu Android SDK's ResponseInfo: how an upload ended.
package com.qiniu.android.storage;

public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
