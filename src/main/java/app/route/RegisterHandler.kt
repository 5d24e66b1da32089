/*
 * Handles register links by calling PageNavigator.openRegister with the given context; the url and
 * bundle are unused and null is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.util.PageNavigator

class RegisterHandler : RouteHandler() {
    override fun matchHost(context: Context, host: String): Boolean {
        return "register" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PageNavigator.openRegister(context)
        return null
    }

}
