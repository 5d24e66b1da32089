/*
 * Handles the "meet_visitor" host. Logged-in users get an intent for DatingFootprintActivity, and
 * others are sent to the login page.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.My.DatingFootprintActivity
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager

class DatingFootprintRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        return "meet_visitor" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Without a login, null is returned, so nothing else opens after the login page.
        if (!UserManager.getInstance().isLogin()) {
            PageNavigator.openLoginPage(context)
            return null
        }
        val uri = Uri.parse(url)
        // Read as a raw String and not validated. It is null when the URL has no type.
        val type = uri.getQueryParameter("type")

        // The type value is forwarded as a String extra, null included.
        return Intent(context, DatingFootprintActivity::class.java).apply {
            putExtra("type", type)
        }
    }
}
