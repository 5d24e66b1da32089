/*
 * Handles the server reply after an uploaded image has been registered as an expression. It
 * reaches the activity through the chain of upload callback, pick callback and add listener.
 */
package com.pelmevex.app107059.activity.expression;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import callback.ApiCallback;

import retrofit2.Call;

public class ExpressionSaveCallback extends ApiCallback<BaseEntity<EveryBigSmileExpression>> {
    public final ExpressionUploadCallback uploadCallback;

    public ExpressionSaveCallback(ExpressionUploadCallback uploadCallback){
        this.uploadCallback=uploadCallback;
    }

    /**
     * Nothing is needed after the call, because each outcome below closes the dialog itself.
     */
    @Override
    public void onAfter() {

    }

    /**
     * On failure, shows a toast and closes the non-cancelable progress dialog.
     */
    @Override
    public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int errType) {
        uploadCallback.pickCallback.addListener.adapter.activity.showToast("上传表情失败");
        uploadCallback.dialog.cancel();
    }

    /**
     * A non-success status gets the same toast and dialog handling as a network failure.
     */
    @Override
    public void onOtherRet(BaseEntity<EveryBigSmileExpression> baseEntiy, int status) {
        uploadCallback.pickCallback.addListener.adapter.activity.showToast("上传表情失败");
        uploadCallback.dialog.cancel();
    }

    /**
     * On success the list is reloaded from page 1, so the new expression appears and the add
     * placeholder is rebuilt at position 0.
     */
    @Override
    public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntiy) {
        //显示上传成功
        uploadCallback.pickCallback.addListener.adapter.activity.showToast("上传表情成功");
        uploadCallback.dialog.cancel();
        //重新加载第一页的表情
        uploadCallback.pickCallback.addListener.adapter.activity.loadPage(1);
    }


}
