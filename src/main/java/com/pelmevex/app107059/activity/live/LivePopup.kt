/*
 * Shows a full-width popup at the bottom of StartLiveActivity that lists the files in the app's
 * external music directory. Tapping a file starts audio mixing through ImCore. Only if that call
 * returns true does it write the track into the activity's music fields and show the activity's
 * music views; the popup closes either way.
 */
package com.pelmevex.app107059.activity.live

import android.graphics.Color
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import liveutil.ImCore
import liveutil.StatusBarUtil
import java.io.File

/**
 * 背景音乐弹窗：列出应用音乐目录里的文件，点一个就混进直播
 */
class LivePopup(private val activity: StartLiveActivity) : PopupWindow(activity) {
    private val list = LinearLayout(activity)

    init {
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
    }

    fun show(anchor: View) {
        // The rows are emptied first so that opening the popup again doesn't stack a second copy
        // of the list.
        reset()
        // getExternalFilesDir returns null when shared storage is unavailable, and listFiles
        // returns null for an unreadable directory. orEmpty turns both cases into an empty array,
        // so the placeholder line is shown instead.
        val files = activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.listFiles().orEmpty()
        for (file in files) {
            list.addView(TextView(activity).apply {
                text = file.name
                setPadding(24, 24, 24, 24)
                setOnClickListener { play(file) }
            })
        }
        if (files.isEmpty()) {
            list.addView(TextView(activity).apply { text = "没有音乐" })
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    fun reset() {
        list.removeAllViews()
    }

    private fun play(file: File) {
        if (ImCore.startAudioMixing(file.path)) {
            StatusBarUtil.play(file.path)
            activity.isMusicPlaying = true
            activity.isMusicStopped = false
            activity.currentMusic = file.path
            activity.currentMusicName = file.name
            activity.binding.layoutMusic.visibility = View.VISIBLE
            activity.binding.ivMusic.visibility = View.VISIBLE
        }
        dismiss()
    }
}
