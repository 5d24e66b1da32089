/*
 * First step of a password reset, opened after VerifyGuardianInfoActivity accepts the guardian
 * details. The completed entry is passed, unchecked, as the "password" extra to
 * ResetConfirmYoungModePasswordActivity, which compares and saves it. Nothing is stored here.
 */
package com.pelmevex.app107059.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app107059.databinding.ActivityResetYoungPasswordBinding
import com.pelmevex.app107059.base.databinding.BaseBindingActivity
import com.pelmevex.app107059.base.databinding.BaseViewModel

class ResetYoungModePasswordActivity : BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        m().apply {
            c.setOnClickListener { onBackClick(this@ResetYoungModePasswordActivity, it) }
            e.setContentInsetsAbsolute(0, 0)

            b.setOnInputPasswordSuccess {
                // Finishing first means back from the confirm screen does not return to this entry
                // screen.
                finish()
                val intent = Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java)
                intent.putExtra("password", it)
                this@ResetYoungModePasswordActivity.startActivity(intent)
            }
        }
    }

    private fun onBackClick(activity: ResetYoungModePasswordActivity, view: View) {
        activity.finish()
    }
}
