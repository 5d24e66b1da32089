/*
 * Restarts streaming through ImCore whenever a restart is reported as handled, whatever the code.
 * Audio recording failures are ignored.
 */
package com.pelmevex.app107059.activity.live

import liveutil.ImCore
import streaming.StreamRecoveryListener

/***
 * 推流重启时重新开始推流的回调监听
 */
class RestartStreamListener: StreamRecoveryListener {
    override fun onRecordAudioFailedHandled(code: Int) {

    }

    override fun onRestartStreamingHandled(code: Int) {
        ImCore.restartStreaming()
    }
}
