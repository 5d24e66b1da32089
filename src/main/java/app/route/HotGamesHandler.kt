/*
 * Builds the CloudGameActivity Intent for hot_games links, with history set to 0 and show_type
 * taken from the type query value.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app107059.activity.pangolin.CloudGameActivity

class HotGamesHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "hot_games" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val brandGames = Intent(context, CloudGameActivity::class.java)
        brandGames.putExtra("history", 0)
        val uri: Uri = Uri.parse(url)
        var show_type = "0"
        // A missing type makes the !! throw, which is caught, so show_type stays "0" and becomes
        // 0; an empty type= gives 1, and type=2 gives 2.
        try {
            show_type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val showType = if (TextUtils.isEmpty(show_type)) 1 else show_type.toInt()
        brandGames.putExtra("show_type", showType)
        return brandGames
    }
}
