/*
 * Builds the detail Intent for side links from the sid, reply_id, scenario, pagettitle and
 * toComment query values, and returns the Intent made by PageNavigator.createPaiDetailIntent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.util.PageNavigator
import com.wangjing.utilslibrary.LogUtil

class SideHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "side" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        LogUtil.error("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val position = uri.getQueryParameter("reply_id")
        val names = uri.queryParameterNames
        var showPublish = false
        // showPublish depends only on the scenario name being present, so side?sid=5&scenario=
        // sets it to true even though scenario reads as empty.
        if (names.size > 0 && names.contains("scenario")) {
            showPublish = true
        }
        val scenario = uri.getQueryParameter("scenario")
        val title = uri.getQueryParameter("pagettitle")
        val toComment = uri.getQueryParameter("toComment")


        // reply_id travels as position, and any of these values may be null.
        return PageNavigator.createPaiDetailIntent(sid, position, scenario, showPublish, title, toComment)
    }

}
