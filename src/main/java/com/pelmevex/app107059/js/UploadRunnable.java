/*
 * Opens the file picker for a page's upload request and wires up the callbacks that follow. The
 * request's options arrive as JSON text and are parsed into JsUploadOptions. Those options go both
 * to the picker and to UploadResultCallback. This object's fields give every later callback the
 * type, callback name and page to report to.
 */
package com.pelmevex.app107059.js;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.wangjing.utilslibrary.LogUtil;

import picker.PictureSelector;

class UploadRunnable implements Runnable {


    final WebAppInterface webAppInterface;
    final int type;

    final String jsUploadOptions;
    final String jsCallbackName;

    public UploadRunnable(WebAppInterface webAppInterface, int type, String jsUploadOptions, String jsCallbackName) {
        this.webAppInterface = webAppInterface;
        this.type = type;
        this.jsUploadOptions = jsUploadOptions;
        this.jsCallbackName = jsCallbackName;
    }

    @Override
    public void run() {
        // When WebAppInterface.isDomainWhitelisted returns false, run only logs and returns, so no
        // picker opens and the page gets no reply.
        if (!WebAppInterface.isDomainWhitelisted(webAppInterface)) {
            LogUtil.e("WebAppInterface", "收到 uploadImageOrVideo 当前域名不在白名单中");
            return;
        }
        try {
            LogUtil.e("WebAppInterface", "收到uploadImageOrVideo\n" + "type==>" + type + "\n" + "jsUploadOptions==>" + jsUploadOptions + "\n" + "jsCallbackName==>" + jsCallbackName);

            final JsUploadOptions uploadOptions = JSON.parseObject(jsUploadOptions, JsUploadOptions.class);

            PictureSelector.getInstance().setJsUploadOptions(uploadOptions).setShowCamera(false).setOnCancelListener(new UploadCancelCallback(this)).start(new UploadResultCallback(this, uploadOptions));

            LogUtil.e("currentThread", Thread.currentThread().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
