/*
 * Handles the end-live API response. Unless fromZanActive is set, a success stops streaming and
 * status-bar playback and then opens a summary screen with the session's stats. Any other return
 * code just stops streaming and closes the activity. With fromZanActive set, neither branch does
 * anything.
 */
package com.pelmevex.app107059.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app107059.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import liveutil.ImCore
import liveutil.StatusBarUtil
import callback.ApiCallback
import retrofit2.Call

/**
 * 结束直播回调
 */
class LiveFinishCallback(private val fromZanActive:Boolean,private val activity:StartLiveActivity):
    ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(data: BaseEntity<LiveEntity>?) {
        if (!fromZanActive) {
            try {
                // The finished flag is set first, so it stays true even if a later step throws.
                activity.isLiveFinished = true
                ImCore.stopStreaming()
                if (StatusBarUtil.isPlaying()) {
                    StatusBarUtil.stop()
                }
                val bundle = Bundle()
                val avatar: String? = activity.liveBean?.data?.user?.avatar
                bundle.putString("avatar", avatar)
                bundle.putString("duration", activity.liveDuration)
                bundle.putString("hot", activity.binding.includeLiving.includeAnchor.tvHot.text
                    .toString())
                bundle.putString("look", activity.binding.includeLiving.tvLook.text
                    .toString().replace("观看", ""))
                // A missing gift count falls back to "0".
                bundle.putString("gift", data?.data?.gift_num ?: "0")
                bundle.putString("num", "" + data?.data?.live_num)
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                // The summary screen is started before this activity finishes. An exception at any
                // earlier step skips both, and it is only printed.
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(data: BaseEntity<LiveEntity>?, ret: Int) {
        if (!fromZanActive) {
            ImCore.stopStreaming()
            activity.finish()
        }
    }

    override fun onAfter() {

    }
}
