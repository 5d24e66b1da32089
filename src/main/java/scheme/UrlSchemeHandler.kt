/*
 * Opens http and https links in the app's own web screen, passing the full link as the url extra.
 */
package scheme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.SchemeRouteHandler
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity

/**
 * http/https 链接在应用内的网页打开
 */
class UrlSchemeHandler : SchemeRouteHandler() {
    override fun matchScheme(context: Context, scheme: String): Boolean {
        return "http" == scheme || "https" == scheme
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, SystemWebviewActivity::class.java).putExtra("url", url)
        // The caller's bundle is merged after url, so a url key in it replaces the link; a null
        // bundle adds nothing.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }
}
