/*
 * Opens the person article page for the uid query parameter of a contentWorks URL. The activity is
 * started here and null is returned, and a missing or empty uid opens nothing.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app107059.activity.My.PersonArticleActivity

/**
 * PersonArticleActivity 内容作品
 */
class ContentWorksRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "contentWorks" == host
    }


    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val parse = Uri.parse(url)
        val uid= parse.getQueryParameter("uid") // 用户id
        if (!TextUtils.isEmpty(uid)){
            val intent = Intent(context, PersonArticleActivity::class.java)
            // The uid is passed as the raw string, not parsed to a number.
            intent.putExtra("uid",uid)
            context.startActivity(intent)
        }
        return null
    }
}
