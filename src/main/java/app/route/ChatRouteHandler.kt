/*
 * Opens the chat host only for a logged-in user. A logged-out user is sent to the login page and
 * gets no intent. For a logged-in user, the URL and bundle go unchanged to RouteCenter, and its
 * result is returned.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.util.PageNavigator
import routing.RouteCenter

/**
 * 跳转到聊天页
 */
class ChatRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "chat" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            PageNavigator.openLoginPage(context)
        } else {
            return RouteCenter.instance.route(context, url, bundle)
        }
        return null;
    }
}
