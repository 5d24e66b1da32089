/*
 * Opens the matchmaker entry for links with host "meetmatchmaker", choosing the target screen from
 * AppConfig.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Chat.ChatActivity
import com.pelmevex.app107059.activity.MatchmakerActivity
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager
import config.AppConfig

/**
 * 跳转媒婆页面
 */
class MatchmakerLinkHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent? = null
        // Type 1 opens MatchmakerActivity with no login check. Any other type needs a login and
        // opens a ChatActivity preset with the matchmaker's uid, nickname and avatar. For example,
        // type 2 with a guest opens the login page and returns null.
        if (AppConfig.getInstance().getMatchmakerType() == 1) {
            intent = Intent(context, MatchmakerActivity::class.java)
        } else {
            if (!UserManager.getInstance().isLogin()) {
                PageNavigator.openLoginPage(context)
                return null
            } else {
                intent = Intent(context, ChatActivity::class.java)
                // The uid is concatenated into a String before being put as an extra.
                intent.putExtra("uid", "" + AppConfig.getInstance().getMatchmakerUid())
                intent.putExtra("nickname", AppConfig.getInstance().getMatchmakerNickname())
                intent.putExtra("headimagename", AppConfig.getInstance().getMatchmakerAvatar())
            }
        }
        return intent
    }
}
