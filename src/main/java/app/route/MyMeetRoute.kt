/*
 * Handles the "myencounter" host. Logged-in users get an intent for MyMeetActivity that carries
 * the URL's type value.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.My.MyMeetActivity
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager

class MyMeetRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        return "myencounter" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Logged-out users get the login page and a null result.
        if (!UserManager.getInstance().isLogin()) {
            PageNavigator.openLoginPage(context)
            return null
        }
        val uri = Uri.parse(url)
        // Read as a raw String, null when the URL has no type parameter.
        val type = uri.getQueryParameter("type")
        // type goes in as a String extra and is not converted to a number.
        return Intent(context, MyMeetActivity::class.java).apply {
            putExtra("type", type)
        }
    }
}
