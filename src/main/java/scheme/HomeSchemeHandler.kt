package scheme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.SchemeRouteHandler
import com.qianfanyun.base.router.QfRouterClass
import router.QfRouter

/**
 * home:// 回到首页(应用给出的主页面)
 */
class HomeSchemeHandler : SchemeRouteHandler() {
    override fun matchScheme(context: Context, scheme: String): Boolean {
        return "home" == scheme
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The result is null when no router delegate is set or it returns no main class.
        val main = QfRouter.getDelegate()?.getTargetClass(QfRouterClass.MainTabActivity) ?: return null
        // CLEAR_TOP brings an existing main screen forward and closes the screens above it.
        return Intent(context, main).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
