/*
 * Starts AnonymousPersonHomeActivity for privacyuser links, passing username, avatar and gender
 * from the query as String extras, then returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.My.AnonymousPersonHomeActivity

class PrivacyUserHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "privacyuser" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        // Each value is joined onto a prefix, so the extras are never null: a missing username
        // arrives as the text "null", and gender gets a leading "0", so gender=1 arrives as "01".
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        intent.putExtra("gender", "0" + uri.getQueryParameter("gender"))
        context.startActivity(intent)
        return null
    }

}
