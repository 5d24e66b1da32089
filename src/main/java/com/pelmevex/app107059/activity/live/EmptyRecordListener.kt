/*
 * Implements both stream recovery callbacks as no-ops, so any recovery event reaching this
 * listener is ignored.
 */
package com.pelmevex.app107059.activity.live

import streaming.StreamRecoveryListener

/***
 * 空回调
 */
class EmptyRecordListener: StreamRecoveryListener{
    override fun onRecordAudioFailedHandled(code: Int) {

    }

    override fun onRestartStreamingHandled(code: Int) {

    }
}
