/*
 * Routes links whose host is exactly "meetcharmrank" to DatingCharmListActivity, but only for a
 * logged-in user. A guest is sent to the login page and no Intent is returned; otherwise the
 * current user's uid is passed as a string extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.DatingCharmListActivity
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager

/**
 * 魅力值排行
 */
class CharmRankLinkHandler: RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "meetcharmrank" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            PageNavigator.openLoginPage(context)
            return null
        }
        val intent = Intent(context, DatingCharmListActivity::class.java)
        intent.putExtra("uid", UserManager.getInstance().getUid().toString())
        return intent
    }
}
