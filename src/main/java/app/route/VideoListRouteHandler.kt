/*
 * Handles the videoList host by asking PayVideoListActivity to open itself through naveToActivity
 * and returning null, so there is no intent for the caller to launch; the URL is ignored.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.PayVideoListActivity

class VideoListRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "videoList" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
