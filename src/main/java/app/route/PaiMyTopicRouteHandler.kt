/*
 * Opens a user's topic list for a paimytopic URL whose uid query parameter is a whole number, and
 * passes the uid as an Int extra. The page is started here and null is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Pai.PaiMyTopicActivity

class PaiMyTopicRouteHandler : RouteHandler(){
    override fun matchHost(context: Context, host: String): Boolean {
        return "paimytopic" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The url parameter is shadowed by a nullable var, which is reused to hold the uid once
        // the URI is parsed.
        var url: String? = url
        val parse = Uri.parse(url)
        url = parse.getQueryParameter("uid")
        // With no uid or a non-numeric uid nothing opens.
        if(!TextUtils.isEmpty(url) && url?.toIntOrNull() != null){
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            intent.putExtra("uid", url?.toInt())
            context.startActivity(intent)
        }
        return null
    }
}
