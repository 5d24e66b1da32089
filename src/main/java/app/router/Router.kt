/*
 * Sends a URL to the first registered SchemeRouteHandler that accepts its scheme and returns that
 * handler's intent. Before dispatch, it enforces a need_login query flag by sending logged-out
 * users to the login page.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager
import scheme.CircleSchemeHandler
import scheme.TopicSchemeHandler
import scheme.HomeSchemeHandler
import scheme.RoomSchemeHandler
import scheme.FuDouSchemeHandler
import scheme.UrlSchemeHandler
import routing.RouteCenter

object Router {
    @JvmField
    val handlers: ArrayList<SchemeRouteHandler> = ArrayList()

    init {
        handlers.add(TopicSchemeHandler())
        handlers.add(RoomSchemeHandler())
        handlers.add(CircleSchemeHandler())
        handlers.add(UrlSchemeHandler())
        handlers.add(FuDouSchemeHandler())
        // RouteCenter sits between the scheme handlers, so handlers registered before it are
        // checked first.
        handlers.add(RouteCenter())
        handlers.add(HomeSchemeHandler())

    }

    /**
     * 路由
     *
     */
    fun route(context: Context, url: String?, bundle: Bundle?): Intent? {
        if (!url.isNullOrEmpty()) {
            // The emptiness check runs before trimming, so a URL of only spaces gets past it and
            // then has no scheme.
            val urlTrim = url.trim()
            val uri: Uri = Uri.parse(urlTrim)
            // 路由数据验证
            if (uri.isHierarchical && uri.getBooleanQueryParameter("need_login", false)) {
                // Runs only for hierarchical URIs whose need_login is set to any value other than
                // "false" or "0". A logged-out user gets the login page and a null result.
                if (!UserManager.getInstance().isLogin()) {
                    PageNavigator.openLoginPage(context)
                    return null
                }
            }
            val scheme = uri.scheme
            if (scheme != null) {
                for (handler in handlers) {
                    if (handler.matchScheme(context, scheme)) {
                        // The first match wins, and its result is returned even when null. Later
                        // handlers are not tried.
                        return handler.buildIntent(context, urlTrim, bundle)
                    }
                }
            }
        }
        // Null for a null or empty URL, a URI without a scheme, or a scheme that no handler
        // accepts.
        return null
    }

}
