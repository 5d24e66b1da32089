/*
 * Confirm step of a password reset. The entry must exactly equal the "password" extra from
 * ResetYoungModePasswordActivity; only then is it written to "young_mode_password" and the screen
 * closed. Unlike the first-time confirm screen, it touches no mode flags and starts no new task,
 * so young mode keeps its current state. A mismatch clears the input and shakes a hint without
 * saving anything.
 */
package com.pelmevex.app107059.activity.Setting.young

import android.os.Bundle
import android.view.View
import com.pelmevex.app107059.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app107059.util.YoungModeManager
import com.pelmevex.app107059.base.databinding.BaseBindingActivity
import com.pelmevex.app107059.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import util.ShakeUtil

class ResetConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {
    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        m().apply {
            c.setOnClickListener { onBackClick(this@ResetConfirmYoungModePasswordActivity, it) }
            e.setContentInsetsAbsolute(0, 0)

            b.setOnInputPasswordSuccess {
                // A missing extra gives null here, which no entry can equal, so the save branch is
                // unreachable without it.
                val origin = intent.getStringExtra("password")
                if (it == origin) {
                    MMKV.defaultMMKV().putString("young_mode_password", origin)
                    YoungModeManager.clearPassword()
                    // The entry screen already finished itself, so closing here returns past the
                    // whole reset flow.
                    finish()
                } else {
                    // 密码不匹配，清除输入框并显示抖动提示
                    m().b.j()
                    m().f.visibility = android.view.View.VISIBLE
                    ShakeUtil.shake(m().f)
                }
            }
        }
    }

    private fun onBackClick(activity: ResetConfirmYoungModePasswordActivity, view: View) {
        activity.finish()
    }
}
