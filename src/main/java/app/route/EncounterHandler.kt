/*
 * Routes the encounter, friend and myencounter hosts. When the config's enterpriseFlag equals 1 it
 * shows a long toast and stops; otherwise it passes the same url and bundle on to RouteCenter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.router.RouteHandler
import com.quadalio.baidu.R
import config.AppConfig
import routing.RouteCenter

class EncounterHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "encounter" == host || "friend" == host || "myencounter" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AppConfig.config().enterpriseFlag == 1) {
            val message: String =
                context.resources.getString(R.string.is_enterprise_message)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            // No Intent is returned when blocked, so the toast is the only result.
            return null
        }
        return RouteCenter.instance.buildIntent(context, url, bundle)
    }

}
