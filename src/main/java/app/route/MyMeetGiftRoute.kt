/*
 * Handles the "mymeetgift" host by opening DatingGiftActivity for logged-in users and the login
 * page for everyone else.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.DatingGiftActivity
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager

class MyMeetGiftRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        return "mymeetgift" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The login check comes first, so the gift screen never opens for a logged-out user.
        if (!UserManager.getInstance().isLogin()) {
            PageNavigator.openLoginPage(context)
            return null
        }
        // Started here rather than returned, so the method returns null on both paths.
        context.startActivity(Intent(context, DatingGiftActivity::class.java))
        return null
    }
}
