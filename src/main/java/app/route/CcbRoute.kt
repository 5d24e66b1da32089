/*
 * Handles the "ccb" host. For a logged-in user the URL gets the uid appended and is routed again
 * through RouteCenter. Everyone else is sent to the login page.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager
import routing.RouteCenter

class CcbRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        return "ccb" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val params = "?uid=" + UserManager.getInstance().getUid()
            val ccbUrl: String = url + params
            // The extended URL goes back through RouteCenter, and its result is returned
            // unchanged.
            return RouteCenter.createIntent(context, ccbUrl, bundle)
        } else {
            PageNavigator.openLoginPage(context)
        }
        // Reached only after the login page has been opened.
        return null
    }
}
