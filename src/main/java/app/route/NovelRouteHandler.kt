/*
 * Answers the novel host with an intent for the novel page, returned unstarted so the caller
 * launches it; the URL and bundle play no part.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.pangolin.NovelActivity

/**
 * 去看小说
 */
class NovelRouteHandler : RouteHandler(){
    override fun matchHost(context: Context, host: String): Boolean {
        return "novel" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
       return Intent(context, NovelActivity::class.java)
    }
}
