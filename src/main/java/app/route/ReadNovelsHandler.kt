/*
 * Maps read_novels links to a plain Intent for NovelReadRecordActivity, ignoring the url and
 * bundle and returning that Intent instead of starting it here.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.pangolin.NovelReadRecordActivity

class ReadNovelsHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "read_novels" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }
}
