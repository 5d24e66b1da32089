/*
 * Answers tabs_yun_info links with an ArticleActivity Intent whose type extra is
 * TabType.MULTI_TAB, returned rather than started; the url and bundle are ignored.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.pangolin.ArticleActivity

class TabsYunInfoHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "tabs_yun_info" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val info = Intent(context, ArticleActivity::class.java)
        info.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return info
    }
}
