/*
 * Maps the forum, localhome and usercenter hosts to a channel cid and opens a second URL, a
 * channel URL under the app's own scheme. buildIntent returns null, so the channel page is reached
 * only through that second URL.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.R
import com.pelmevex.app107059.util.ActivityNavigator

/**
 * 按 host 取对应的频道 cid 并打开频道页
 */
class ChannelRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "forum" == host || "localhome" == host || "usercenter" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val type: Int
        val u = Uri.parse(url);
        val host = u.host;
        type = when (host) {
            "forum" -> 5
            "localhome" -> 1
            "usercenter" -> 4
            else -> 0
        }
        // The scheme comes from the app_name_pinyin string resource, so host "forum" yields that
        // scheme followed by ://channel?cid=5.
        ActivityNavigator.openUrl(context, context.getString(R.string.app_name_pinyin) + "://channel?cid=" + type, false)
        return null;
    }
}
