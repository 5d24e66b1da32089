/*
 * Builds an Intent for DatingHomeActivity from links whose host is "meetprofile", copying the uid
 * query parameter into the "user_id" extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.DatingHomeActivity

/**
 * 用户主页
 */
class DatingProfileLinkHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "meetprofile" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uid = Uri.parse(url).getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        // Concatenating with an empty string always yields a String, so a link with no uid
        // parameter passes the text "null".
        intent.putExtra("user_id", "" + uid)
        return intent
    }
}
