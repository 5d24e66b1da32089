/*
 * Matches the collect_video host and returns an intent for the collected-video list without
 * starting it, leaving the launch to whoever called buildIntent. The url and bundle are not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.pangolin.UserCollectVideoActivity

/**
 * 收藏视频列表
 */
class CollectVideoRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "collect_video" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, UserCollectVideoActivity::class.java)
        return intent;
    }
}
