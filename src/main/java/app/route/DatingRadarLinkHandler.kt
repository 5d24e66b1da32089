/*
 * Opens DatingRadarActivity for links whose host is "meetradar". The URL's query and the bundle
 * are not read and no login check is made, so every matching link gets the same Intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.DatingRadarActivity

/**
 * 雷达
 */
class DatingRadarLinkHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "meetradar" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        val intent = Intent(context, DatingRadarActivity::class.java)
        return intent
    }
}
