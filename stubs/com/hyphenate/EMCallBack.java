// Stand-in for the Hyphenate (Easemob) IM SDK's callback of a long call such as a file download.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
