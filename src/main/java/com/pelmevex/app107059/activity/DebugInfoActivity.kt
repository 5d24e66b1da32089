/*
 * Serves as a debug menu screen: one click handler, viewClick, maps the id of the tapped row to an
 * action, either closing the screen or starting another activity. Four rows open
 * DebugDetailInfoActivity with an integer "type" extra from 1 to 4. The other rows open a settings
 * screen, a file explorer or a crash list. init only enables slide-back and clears the toolbar
 * insets.
 */
package com.pelmevex.app107059.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.Setting.help.X5SettingActivity
import com.pelmevex.app107059.databinding.ActivityDebuginfoBinding
import com.pelmevex.app107059.util.crash.CrashListActivity
import com.pelmevex.app107059.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {
    private val binding: ActivityDebuginfoBinding by binding()

    /**
     * Left empty, so this override applies no theme of its own.
     */
    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // Zero insets let the toolbar's custom content span its full width with no start or end
        // gap.
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    /**
     * This class never registers it, so it has to be bound from the layout; a null view or an
     * unknown id matches no branch and does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            R.id.rl_base_debuginfo -> {
                // The rows that open this activity differ only in the "type" value, so that extra
                // is all the detail screen has to decide what to show.
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra(
                        "type",
                        1
                    )
                )
            }
            R.id.rl_device_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra(
                        "type",
                        2
                    )
                )
            }
            R.id.rl_push_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra(
                        "type",
                        3
                    )
                )

            }
            R.id.rl_baidu_lbs_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra(
                        "type",
                        4
                    )
                )

            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
            R.id.rl_error_log -> {
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }
    }


}
