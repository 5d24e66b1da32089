package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler
import com.pelmevex.app107059.activity.Pai.PaiTagActivity

/**
 * topic://?id=话题id&name=话题名 打开话题页
 */
class TopicSchemeHandler : SchemeRouteHandler() {
    override fun matchScheme(context: Context, scheme: String): Boolean {
        return "topic" == scheme
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val id = uri.getQueryParameter("id") ?: return null
        return Intent(context, PaiTagActivity::class.java)
            .putExtra("tag_id", id)
            .putExtra("tag_name", uri.getQueryParameter("name"))
    }
}
