/*
 * Receives the files chosen in the picker and hands their paths to UploadHelper for upload. The
 * upload type, JavaScript callback name and page tag are read from the UploadRunnable that opened
 * the picker. A failure to get an upload token comes back through an UploadTokenCallback built
 * around this object.
 */
package com.pelmevex.app107059.js;

import com.pelmevex.app107059.util.UploadHelper;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import picker.OnResultListener;

class UploadResultCallback implements OnResultListener {

    final JsUploadOptions options;

    final UploadRunnable uploadRunnable;

    public UploadResultCallback(UploadRunnable uploadRunnable, JsUploadOptions options) {
        this.uploadRunnable = uploadRunnable;
        this.options = options;
    }

    /**
     * 选择完成后上传所选文件
     *
     * @param result 选中的文件
     */
    @Override
    public void onResult(List<FileEntity> result) {
        // An empty selection uploads nothing and posts no event, so the page gets no callback for
        // it.
        if (result.size() > 0) {
            List<String> imgs = new ArrayList();
            for (FileEntity entity : result) {
                imgs.add(entity.getPath());
            }
            UploadHelper.upload(uploadRunnable.type, options, imgs, uploadRunnable.jsCallbackName, WebAppInterface.getTag(uploadRunnable.webAppInterface),new UploadTokenCallback(this));
        }
    }
}
