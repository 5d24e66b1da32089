/*
 * First step of setting the young-mode password. The completed entry is handed, unchecked, as the
 * "password" extra to ConfirmYoungModePasswordActivity, which compares it, saves it and switches
 * the mode on. Nothing is stored here.
 */
package com.pelmevex.app107059.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app107059.databinding.ActivitySetYoungPasswordBinding
import com.pelmevex.app107059.base.databinding.BaseBindingActivity
import com.pelmevex.app107059.base.databinding.BaseViewModel

class SetYoungModePasswordActivity : BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        m().apply {
            c.setOnClickListener { onBackClick(this@SetYoungModePasswordActivity, it) }
            e.setContentInsetsAbsolute(0, 0)

            b.setOnInputPasswordSuccess {
                // Finishing before the start means back from the confirm screen does not return
                // here for a second entry.
                finish()
                val intent = Intent(mContext, ConfirmYoungModePasswordActivity::class.java)
                // The key must match the one read by ConfirmYoungModePasswordActivity, otherwise
                // the confirm screen sees null and rejects every entry.
                intent.putExtra("password", it)
                this@SetYoungModePasswordActivity.startActivity(intent)
            }
        }
    }

    private fun onBackClick(activity: SetYoungModePasswordActivity, view: View) {
        activity.finish()
    }
}
