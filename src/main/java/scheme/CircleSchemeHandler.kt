/*
 * Handles links of the circle scheme by opening OtherZhibuActivity with the link's id query
 * parameter as its "id" extra.
 */
package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler
import com.pelmevex.app107059.fragment.circle.OtherZhibuActivity

/**
 * circle://?id=圈子id 打开圈子页
 */
class CircleSchemeHandler : SchemeRouteHandler() {
    override fun matchScheme(context: Context, scheme: String): Boolean {
        return "circle" == scheme
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val id = Uri.parse(url).getQueryParameter("id") ?: return null
        return Intent(context, OtherZhibuActivity::class.java).putExtra("id", id)
    }
}
