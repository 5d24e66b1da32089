/*
 * Opens the live-room creation screen through one lazily built shared instance. The Intent gets no
 * new-task flag.
 */
package live

import android.content.Context
import android.content.Intent
import com.pelmevex.app107059.activity.live.StartLiveActivity

/**
 * 直播页面的跳转
 */
class LiveNavigator {
    companion object {
        @JvmStatic
        val instance: LiveNavigator by lazy { LiveNavigator() }
    }

    /** 开直播(创建直播间) */
    fun openLiveCreate(context: Context) {
        context.startActivity(Intent(context, StartLiveActivity::class.java))
    }
}
