/*
 * Confirm-button handler for a two-button dialog. The action string given at construction picks
 * what it does: open the system settings, or flag a user-initiated close and end the live session.
 */
package com.pelmevex.app107059.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

/**
 * 确认点击事件：打开系统设置或结束直播
 */
class LocationCloseClickListener(
    private val dialog: Custom2btnDialog,private val action: String,
    private val activity:StartLiveActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog is dismissed first, so an unknown action still closes it and does nothing
        // else.
        dialog.dismiss()
        when (action) {
            "location" -> {
                val intent = Intent(Settings.ACTION_SETTINGS)
                activity.startActivity(intent)
            }
            "closelive" -> {
                // isUserClosed is set before closeLive runs. "closelive" passes false, while
                // "living" passes true.
                activity.isUserClosed = true
                activity.closeLive(false)
            }
            "living" -> {
                activity.isUserClosed = true
                activity.closeLive(true)
            }
        }
    }
}
