/*
 * Opens JoinBoardActivity for joinForum links that carry a non-empty uid, passing the uid through
 * as a string; without one nothing happens. Either way it returns null, since any screen is
 * started here.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app107059.activity.My.JoinBoardActivity

class JoinForumHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "joinForum" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }

}
