/*
 * Reports the upload helper's outcome back to the page. On error, the message is wrapped as JSON
 * error text and posted on the app bus for the callback named by the originating UploadRunnable.
 */
package com.pelmevex.app107059.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.util.UploadHelper;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

class UploadTokenCallback implements UploadHelper.UploadCallback {


    final UploadResultCallback resultCallback;

    public UploadTokenCallback(UploadResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess() {


    }

    /**
     * 获取上传token失败时把错误回传给js
     */
    @Override
    public void onError(String s) {
        JSONObject json = new JSONObject();
        // The message s is appended directly to a fixed prefix, so an empty s leaves just the
        // prefix in the error.
        json.put("error", "获取七牛token失败" + s);
        JsUploadEvent jsEvent = new JsUploadEvent(resultCallback.uploadRunnable.jsCallbackName, WebAppInterface.getTag(resultCallback.uploadRunnable.webAppInterface), json.toString(), 0);
        MyApplication.getBus().post(jsEvent);
    }
}
