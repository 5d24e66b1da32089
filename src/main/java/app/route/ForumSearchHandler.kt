/*
 * Sends forumsearch links to the screen picked by the configured searchMode. Mode 2 starts
 * PowerfulSearchActivity with the link's keyword, mode 3 opens the configured searchUrl, and any
 * other value passes the link to RouteCenter. The two handled modes start their page here and
 * return null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app107059.util.ActivityNavigator
import config.AppConfig
import routing.RouteCenter

class ForumSearchHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "forumsearch" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (AppConfig.config().searchMode == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            // A missing keyword is put as a null extra.
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        } else if (AppConfig.config().searchMode == 3) {
            ActivityNavigator.openUrl(context,AppConfig.config().searchUrl, false)
            return null
        }
        return RouteCenter.instance.buildIntent(context, url, bundle)
    }

}
