/*
 * Receives the result of uploading the picked image. On success it registers the uploaded key,
 * with its width and height, in the activity's current category through the server API, and the
 * save callback finishes the flow.
 */
package com.pelmevex.app107059.activity.expression;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;

import api.ExpressionService;

import network.ApiClient;

public class ExpressionUploadCallback implements QiNiuUploader.UploadListener {
    public final ExpressionPickCallback pickCallback;
    public final ProgressDialog dialog;

    public ExpressionUploadCallback(ExpressionPickCallback pickCallback, ProgressDialog dialog){

        this.pickCallback=pickCallback;
        this.dialog=dialog;
    }

    @Override
    public void onProgress(int i) {

    }

    /**
     * On failure, closes the progress dialog opened before the upload and shows the message.
     */
    @Override
    public void onFailure(@NonNull String msg) {
        dialog.dismiss();
        Toast.makeText(dialog.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Width and height are sent as text, and the progress dialog stays open until the save
     * callback closes it.
     */
    @Override
    public void onSuccess(@NonNull QiNiuMediaInfoEntity result) {
        //上传成功，走接口，添加表情
        ApiClient.getInstance().create(ExpressionService.class).addExpression(
                pickCallback.addListener.adapter.activity.categoryId,
                result.getKey(),
                result.getWidth()+"",
                result.getHeight()+"").enqueue(new ExpressionSaveCallback(this));
    }
}
