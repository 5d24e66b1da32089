/*
 * Handles the echuzhou_ccb route by opening a LiveSdk chat for the signed-in user, or the login
 * page for a guest. It opens the page itself and always returns null.
 */
package app.route

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.MyApplication
import com.pelmevex.app107059.util.PageNavigator
import account.UserManager
import sdk.LiveSdk

class EchuzhouCcbHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "echuzhou_ccb" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin) {
            // The SDK is initialised with the application context on every call, before startChat
            // needs it.
            LiveSdk.getInstance()
                .init(MyApplication.mContext as Application)
            LiveSdk.getInstance().startChat(context, UserManager.getInstance().getUserId())
        } else {
            PageNavigator.startLoginPageFromApp()
        }
        return null
    }

}
