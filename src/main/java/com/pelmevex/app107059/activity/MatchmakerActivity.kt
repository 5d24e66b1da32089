/*
 * Shows a contact account and its QR code image, both read from AppConfig when the screen starts.
 * A long press on the image opens a DownloadDialog, created once in init, and passes it the same
 * QR URL.
 */
package com.pelmevex.app107059.activity

import android.os.Bundle

import com.pelmevex.app107059.R
import com.pelmevex.app107059.databinding.ActivityMatchmakerBinding
import com.pelmevex.app107059.wedgit.dialog.DownloadDialog
import com.pelmevex.app107059.base.BaseActivity

import image.DisplayOptions
import image.ImageLoader
import config.AppConfig

class MatchmakerActivity : BaseActivity() {

    private val binding: ActivityMatchmakerBinding by binding()
    private var qrDialog: DownloadDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        val weixin = AppConfig.getInstance().getWxAccount()
        val qr = AppConfig.getInstance().getWxQrCodeUrl()
        // The account value follows the localized label and a full-width colon.
        binding.tvWxAccount.text = resources.getString(R.string.wx_account).plus("：").plus(weixin)
        // The same colour serves as placeholder and error image, so a failed load looks the same
        // as one still loading.
        ImageLoader.loadImage(binding.ivCodeMatchmaker, qr, DisplayOptions.builder().placeholder(R.color.color_e3e3e3).error(R.color.color_e3e3e3).build())
        qrDialog = DownloadDialog(mContext)

        binding.rlFinish.setOnClickListener {
            finish()
        }
        binding.ivCodeMatchmaker.setOnLongClickListener {
            qrDialog?.show(qr)
            // Returning true consumes the long press, so the event is not handled further.
            return@setOnLongClickListener true
        }
    }

    override fun setAppTheme() {

    }
}
