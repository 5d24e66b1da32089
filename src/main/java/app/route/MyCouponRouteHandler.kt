/*
 * Shows the logged-in user's coupon list for the mycoupon host and redirects to login when no user
 * is signed in. The activity is started directly, buildIntent returns null, and no part of the URL
 * is read.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.coupon.CouponActivity
import com.pelmevex.app107059.util.PageNavigator

/**
 * 我的优惠卷列表
 */
class MyCouponRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            PageNavigator.openLoginPage(context)
        }else{
            val intent = Intent(context, CouponActivity::class.java)
            context.startActivity(intent)
        }
        return null;
    }
}
