/*
 * Receives the picked images and starts uploading the first one, showing a progress dialog the
 * user cannot dismiss. The upload callback gets this object and the dialog, so it can close the
 * dialog and reach the activity through the adapter.
 */
package com.pelmevex.app107059.activity.expression;

import android.app.ProgressDialog;

import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import picker.PictureResultCallback;

public class ExpressionPickCallback implements PictureResultCallback {
    public final ExpressionAddListener addListener;

    public ExpressionPickCallback(ExpressionAddListener addListener){
        this.addListener=addListener;
    }

    @Override
    public void onResult(List<FileEntity> list) {

        // An empty result does nothing, so no dialog is opened.
        if (list.size() > 0) {
            //上传文件
            ProgressDialog dialog=new ProgressDialog(ExpressionSortAdapter.getDialogContext(addListener.adapter));
            dialog.setMessage("正在添加中...");
            dialog.setCancelable(false);
            dialog.show();
            QiNiuUploader.INSTANCE.upload(Position.BIGFACE, 0, 0, list.get(0).getPath(), 1080,new ExpressionUploadCallback(this,dialog));
        }
    }
}
