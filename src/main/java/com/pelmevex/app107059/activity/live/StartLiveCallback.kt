/*
 * Handles the start-live API response. A success hands the payload to the activity, and onAfter
 * dismisses the loading dialog and re-enables the start and close buttons.
 */
package com.pelmevex.app107059.activity.live

import com.pelmevex.app107059.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call

/**
 * 启动直播回调
 */
class StartLiveCallback(private val activity:StartLiveActivity) :
    ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(data: BaseEntity<LiveEntity>?) {
        // The payload may be null. It is passed on with false as the second argument.
        activity.onLiveStarted(data?.data, false)
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(data: BaseEntity<LiveEntity>?, ret: Int) {

    }

    /**
     * Both the portrait and the landscape button sets are re-enabled, so whichever layout is
     * showing becomes usable. A null loading dialog is skipped.
     */
    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        activity.binding.includePortrait.btnStart.setEnabled(true)
        activity.binding.includeLandscape.btnStart.setEnabled(true)
        activity.binding.includePortrait.btnClose.setEnabled(true)
        activity.binding.includeLandscape.btnClose.setEnabled(true)
    }
}
