/*
 * Opens the coupon detail page for a coupondetail URL and forwards its user_coupon_id query
 * parameter as the coupon_id extra. The page is started here even without an id, and null is
 * returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.coupon.CouponDesActivity

/**
 * 去 领到的优惠卷 详情
 */
class CouponDetailRouteHandler: RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val parse = Uri.parse(url)
        // 接收到参数里的 优惠卷id
        val couponId = parse.getQueryParameter("user_coupon_id")
        // For example, user_coupon_id=42 yields coupon_id 42.
        val intent = Intent(context, CouponDesActivity::class.java)
        // A missing or non-numeric id puts a null extra.
        intent.putExtra("coupon_id", couponId?.toIntOrNull())
        context.startActivity(intent)
        return null;
    }
}
