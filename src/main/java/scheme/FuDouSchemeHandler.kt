/*
 * Handles links of the fudou scheme by opening the page given in their url query parameter inside
 * SystemWebviewActivity.
 */
package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity

/**
 * fudou://?url=网页地址 福豆页面，在应用内的网页打开
 */
class FuDouSchemeHandler : SchemeRouteHandler() {
    override fun matchScheme(context: Context, scheme: String): Boolean {
        return "fudou" == scheme
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val page = Uri.parse(url).getQueryParameter("url")
        // A missing or empty url parameter returns null instead of opening a blank page; the
        // parameter comes back already percent-decoded.
        if (page.isNullOrEmpty()) {
            return null
        }
        return Intent(context, SystemWebviewActivity::class.java).putExtra("url", page)
    }
}
