/*
 * Routes powerfulsearch links by the configured searchMode. Mode 1 starts ForumSearchActivity,
 * mode 3 opens the configured searchUrl, and any other value, 2 included, is passed to RouteCenter
 * with the original url and bundle.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Forum.ForumSearchActivity
import com.pelmevex.app107059.util.ActivityNavigator
import config.AppConfig
import routing.RouteCenter

/**
 * 全局搜索
 */
class PowerfulSearchHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "powerfulsearch" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AppConfig.config().searchMode == 1) {
            // No query values are forwarded to ForumSearchActivity.
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
            return null
        } else if (AppConfig.config().searchMode == 3) {
            ActivityNavigator.openUrl(context,AppConfig.config().searchUrl,  false)
            return null
        }
        return RouteCenter.instance.buildIntent(context, url, bundle)
    }

}
