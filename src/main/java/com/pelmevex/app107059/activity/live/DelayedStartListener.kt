/*
 * Forwards stream state changes to the activity's handler as message 100, but only while the live
 * session has not been stopped.
 */
package com.pelmevex.app107059.activity.live

import liveutil.StreamStateListener

/**
 * 直播未结束时向handler发送消息100
 */
class DelayedStartListener(private val activity:StartLiveActivity):StreamStateListener {

    override fun onStateChanged() {
        if (!activity.isLiveStopped) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
