/*
 * Shows a finish screen that counts down from show_time, updating label g every tick, then posts
 * StatusHolder(0) on the application bus and closes. Buttons b and c leave early by the same path.
 * Every exit goes through handler message 1, which cancels and clears the timer before posting and
 * finishing.
 */
package com.pelmevex.app107059.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import app.state.StatusHolder
import com.pelmevex.app107059.MyApplication
import com.pelmevex.app107059.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app107059.wedgit.AppCountDownTimer
import com.pelmevex.app107059.base.BaseActivity

class IdentificationFinishActivity : BaseActivity() {

    var show_time = 6000L
    var myCountDownTimer: FinishCountDownTimer? = null
    /**
     * The layout is inflated and set as content view on first access, which happens when init
     * attaches the click listeners.
     */
    private val binding by lazy {
        ActivityIdentificationFinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.b.setOnClickListener {
            handler.sendEmptyMessage(1)
        }
        binding.c.setOnClickListener {
            handler.sendEmptyMessage(1)
        }
        myCountDownTimer = FinishCountDownTimer(show_time, 1000)
        myCountDownTimer?.start()
    }

    override fun setAppTheme() {

    }

    inner class FinishCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        AppCountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                // Integer division drops the remainder, so 5400 ms left shows as 5.
                val time = millisUntilFinished / 1000
                binding.g.text = time.toString() + "s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }
    }

    // Message 1 stops the countdown, posts the status event and closes the screen
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (myCountDownTimer != null) {
                    myCountDownTimer?.cancel()
                    myCountDownTimer = null
                }
                MyApplication.getBus().post(StatusHolder(0))
                finish()
            }
        }
    }

    /**
     * Cancelling here stops later ticks or onFinish after the screen is destroyed without message
     * 1, such as when leaving by the back button.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }

}
