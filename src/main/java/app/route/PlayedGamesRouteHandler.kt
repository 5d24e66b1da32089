/*
 * Answers the played_games host with an intent for the cloud game page, carrying the Int extra
 * history set to 1. The intent is returned for the caller to start, and the URL is not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.pangolin.CloudGameActivity

/**
 * 最近玩的游戏
 */
class PlayedGamesRouteHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "played_games" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history",1)
        return intent
    }
}
