/*
 * Confirm-button handler for a two-button dialog that either stops background music or leaves the
 * live screen, depending on the action string. The dialog is always dismissed first, and any other
 * action does nothing more.
 */
package com.pelmevex.app107059.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import liveutil.ImCore
import liveutil.StatusBarUtil

/***
 * 关闭音乐或退出直播点击事件
 */
class MusicOrLivingClickListener(private val dialog:Custom2btnDialog,
                                 private val action:String,private val activity:StartLiveActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (action == "music") {
            // 结束音乐的播放
            StatusBarUtil.stop()
            // Music flags, views and the current track are cleared only when mixing stops
            // successfully. On failure a toast is shown and the state is kept, although
            // StatusBarUtil.stop() has already run.
            if (ImCore.stopAudioMixing()) {
                activity.isMusicPlaying = false
                activity.isMusicStopped = true
                activity.binding.layoutMusic.visibility = View.GONE
                activity.binding.ivMusic.visibility = View.GONE
                activity.currentMusic = null
                activity.currentMusicName = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (action == "living") {
            // 退出直播
            activity.finish()
        }
    }
}
