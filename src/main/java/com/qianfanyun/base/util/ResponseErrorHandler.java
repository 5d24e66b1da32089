/*
 * A shared instance that only logs a failed upload's status code and error text; it does not retry
 * or tell the user.
 */
package com.qianfanyun.base.util;

import com.qiniu.android.storage.ResponseInfo;
import com.wangjing.utilslibrary.LogUtil;

/**
 * 七牛上传失败时记下失败的状态码和原因
 */
public class ResponseErrorHandler {
    private static final ResponseErrorHandler INSTANCE = new ResponseErrorHandler();

    public static ResponseErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handleError(ResponseInfo info) {
        LogUtil.e("ResponseErrorHandler", "upload failed: " + info.statusCode + " " + info.error);
    }
}
