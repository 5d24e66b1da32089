/*
 * Runs the broadcaster's live screen. Tapping start disables both panels' buttons and asks LiveApi
 * to start a live. onLiveStarted stores the returned live in liveBean, switches to the living
 * panel and starts streaming to its push URL. The time elapsed since startTime is formatted into
 * liveDuration and refreshed every second by message 100 on the main-thread handler until
 * isLiveStopped is set. Whether liveBean is null decides if closing ends the live on the server or
 * just leaves the screen.
 */
package com.pelmevex.app107059.activity.live

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import api.LiveApi
import com.pelmevex.app107059.base.BaseActivity
import com.pelmevex.app107059.databinding.ActivityStartliveBinding
import com.pelmevex.app107059.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import liveutil.ImCore
import network.ApiClient

/**
 * 开直播：开始后推流并计时，结束时把时长、热度、观看和礼物数带到结束页
 */
class StartLiveActivity : BaseActivity() {
    val binding: ActivityStartliveBinding by lazy {
        StartLiveBindingInitializer(this).invoke() as ActivityStartliveBinding
    }
    var livePopup: LivePopup? = null
    var loadingDialog: ProgressDialog? = null

    /** 开播时服务器给出的直播；为null时还没开播 */
    var liveBean: BaseEntity<LiveEntity>? = null
    var liveDuration: String = "00:00:00"
    /**
     * This is the base for the duration. It is read from SystemClock.elapsedRealtime, which keeps
     * counting through deep sleep and ignores wall-clock changes.
     */
    private var startTime = 0L
    var isLiveStopped = false
    var isLiveFinished = false
    var isUserClosed = false
    var isMusicPlaying = false
    var isMusicStopped = false
    var currentMusic: String? = null
    var currentMusicName: String? = null

    /** 消息100：推流中每秒更新时长 */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Each tick reschedules itself one second later. Removing any pending 100 first keeps
            // a single loop running even if the message was sent twice. Once isLiveStopped is
            // true, the message is dropped and the loop ends.
            if (msg.what == 100 && !isLiveStopped) {
                updateDuration()
                removeMessages(100)
                sendEmptyMessageDelayed(100, 1000)
            }
        }
    }

    private fun updateDuration() {
        // Example: 3725 s elapsed gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, so the
        // text is "01:02:05".
        val seconds = (SystemClock.elapsedRealtime() - startTime) / 1000
        liveDuration = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.root.setOnClickListener(StartLiveClickListener(this))
        ImCore.setRecoveryListener(EmptyRecordListener())
        for (panel in listOf(binding.includePortrait, binding.includeLandscape)) {
            panel.btnStart.setOnClickListener { startLive() }
            panel.btnClose.setOnClickListener { confirmClose() }
        }
        binding.includeLiving.tvMusic.setOnClickListener {
            // The popup is built once and reused; each show rebuilds its rows.
            livePopup = livePopup ?: LivePopup(this)
            livePopup?.show(binding.root)
        }
        binding.ivMusic.setOnClickListener {
            val dialog = Custom2btnDialog(this)
            dialog.okButton.setOnClickListener(MusicOrLivingClickListener(dialog, "music", this))
            dialog.showInfo("关闭背景音乐？", "关闭", "取消")
        }
    }

    override fun setAppTheme() {
    }

    private fun startLive() {
        for (panel in listOf(binding.includePortrait, binding.includeLandscape)) {
            // The buttons on both panels stay disabled while the request runs, so a second tap
            // cannot send another start request.
            panel.btnStart.isEnabled = false
            panel.btnClose.isEnabled = false
        }
        loadingDialog = ProgressDialog.show(this, null, "正在开播...")
        ApiClient.getInstance().create(LiveApi::class.java).startLive().enqueue(StartLiveCallback(this))
    }

    fun onLiveStarted(live: LiveEntity?, resumed: Boolean) {
        if (live == null) {
            return
        }
        liveBean = BaseEntity<LiveEntity>().also { it.data = live }
        // A resumed live keeps the old startTime, so the duration continues instead of restarting
        // at zero.
        if (!resumed) {
            startTime = SystemClock.elapsedRealtime()
        }
        binding.includePortrait.btnStart.visibility = View.GONE
        binding.includeLiving.root.visibility = View.VISIBLE
        binding.includeLiving.includeAnchor.tvHot.text = live.hot ?: "0"
        binding.includeLiving.tvLook.text = "${live.live_num}观看"
        ImCore.setRecoveryListener(RestartStreamListener())
        ImCore.startStreaming(live.push_url, DelayedStartListener(this))
    }

    private fun confirmClose() {
        // The same test picks both the dialog text and the tag handed to
        // LocationCloseClickListener.
        val living = liveBean != null
        val dialog = Custom2btnDialog(this)
        dialog.okButton.setOnClickListener(LocationCloseClickListener(dialog, if (living) "living" else "closelive", this))
        dialog.showInfo(if (living) "确定结束直播？" else "确定退出开播？", "确定", "取消")
    }

    /** living为false时还没开播，直接退出；否则停止计时并请求结束直播 */
    fun closeLive(living: Boolean) {
        val live = liveBean?.data
        if (!living || live == null) {
            finish()
            return
        }
        // The duration is computed once more before isLiveStopped halts the tick loop, so
        // liveDuration holds the time at the moment of closing.
        updateDuration()
        isLiveStopped = true
        ApiClient.getInstance().create(LiveApi::class.java).finishLive(live.id).enqueue(LiveFinishCallback(false, this))
    }

    override fun onBackPressed() {
        confirmClose()
    }

    override fun onDestroy() {
        // 未经用户结束就离开时，只告诉服务器直播已结束
        val live = liveBean?.data
        if (live != null && !isLiveFinished && !isUserClosed) {
            // This passes true to LiveFinishCallback, where closeLive passes false.
            ApiClient.getInstance().create(LiveApi::class.java).finishLive(live.id).enqueue(LiveFinishCallback(true, this))
            ImCore.stopStreaming()
        }
        // Dropping the pending ticks keeps the handler from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
