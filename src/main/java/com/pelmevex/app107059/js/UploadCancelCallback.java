/*
 * Tells the page that file picking was cancelled, by posting an error event on the app bus. The
 * event is addressed through the owning UploadRunnable.
 */
package com.pelmevex.app107059.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MyApplication;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

import picker.PictureSelector;

class UploadCancelCallback implements PictureSelector.OnCancelListener {

    final UploadRunnable uploadRunnable;

    public UploadCancelCallback(UploadRunnable uploadRunnable) {
        this.uploadRunnable = uploadRunnable;
    }

    @Override
    public void cancel() {
        JSONObject json = new JSONObject();
        json.put("error", "用户返回…");
        // The error goes out as JSON text of the form {"error": "..."}, keyed by the runnable's
        // JavaScript callback name and its page tag, with a trailing 0.
        JsUploadEvent jsEvent = new JsUploadEvent(uploadRunnable.jsCallbackName, WebAppInterface.getTag(uploadRunnable.webAppInterface), json.toString(), 0);
        MyApplication.getBus().post(jsEvent);
    }
}
