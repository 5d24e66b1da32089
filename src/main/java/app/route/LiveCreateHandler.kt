/*
 * Answers create_live links by asking LiveNavigator to open the live creation flow, ignoring the
 * url and bundle and returning null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import live.LiveNavigator

class LiveCreateHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "create_live".equals(host)
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveNavigator.instance.openLiveCreate(context)
        return null
    }

}
