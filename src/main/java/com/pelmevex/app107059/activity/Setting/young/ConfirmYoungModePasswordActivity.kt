/*
 * Second step of turning on young mode by password. It compares the typed entry with the
 * "password" extra sent by SetYoungModePasswordActivity. On a match it saves the password, sets
 * the young-mode flags in MMKV and in AppStatus, and restarts the app into BaseFunctionActivity.
 * On a mismatch nothing is saved: the input is cleared and a shaken hint appears, so the user can
 * retry on the same screen.
 */
package com.pelmevex.app107059.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app107059.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app107059.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app107059.util.YoungModeManager
import com.pelmevex.app107059.base.databinding.BaseBindingActivity
import com.pelmevex.app107059.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import appinfo.AppStatus
import util.ShakeUtil

class ConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        m().apply {
            c.setOnClickListener { onBackClick(this@ConfirmYoungModePasswordActivity, it) }
            e.setContentInsetsAbsolute(0, 0)

            b.setOnInputPasswordSuccess {
                // If the extra is missing this is null, so `it == password` is false for any entry
                // and only the mismatch branch can run.
                val password = intent.getStringExtra("password")
                if (it == password) {
                    MMKV.defaultMMKV().putString("young_mode_password", password)
                    YoungModeManager.clearPassword()
                    finish()
                    // finish() only schedules the close, so the flag writes and startActivity
                    // below still run in this callback.
                    MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)

                    // 启用底座模式
                    MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                    AppStatus.isYoungMode = true

                    // 跳转到浏览模式主页面
                    val intent = Intent(mContext, BaseFunctionActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TASK has effect only together with
                    // FLAG_ACTIVITY_NEW_TASK; this call adds both.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // Launching into a cleared new task means neither the settings screens nor
                    // this one stay on the back stack behind BaseFunctionActivity.
                    this@ConfirmYoungModePasswordActivity.startActivity(intent)
                } else {
                    // 密码不匹配，清除输入框并显示抖动提示
                    m().b.j()
                    // Nothing here hides this again, so after one wrong entry it stays visible for
                    // the rest of the screen's life.
                    m().f.visibility = android.view.View.VISIBLE
                    ShakeUtil.shake(m().f)
                }
            }
        }
    }

    private fun onBackClick(activity: ConfirmYoungModePasswordActivity, view: View) {
        activity.finish()
    }
}
