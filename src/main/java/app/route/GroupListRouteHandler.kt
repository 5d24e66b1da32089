/*
 * Opens the user's chat group list for the chatgrouplist host, but only when logged in; otherwise
 * the login page opens instead. Either way the page is started here and null is returned, so the
 * caller has nothing further to launch.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Chat.MyGroupActivity
import com.pelmevex.app107059.util.PageNavigator

/**
 *  聊天群列表
 */
class GroupListRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "chatgrouplist" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            PageNavigator.openLoginPage(context)
        } else {
            val intent = Intent(context, MyGroupActivity::class.java)
            context.startActivity(intent)
        }
        return null
    }
}
