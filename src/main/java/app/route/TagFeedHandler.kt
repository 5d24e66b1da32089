/*
 * Starts TagDetailActivity for tagFeed links with the tag_id and type query values as String
 * extras, then returns null. The host must match tagFeed exactly, case included.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.TagDetailActivity

class TagFeedHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "tagFeed" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)
        // Joined onto "", a missing tag_id or type arrives as the text "null".
        intent.putExtra("tag_id", "" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "" + uri.getQueryParameter("type"))
        // The activity is started from the given context directly, so the route yields no Intent.
        context.startActivity(intent)
        return null
    }

}
