/*
 * Handles the "blackList" host by opening BlackListActivity directly instead of returning an
 * intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.My.BlackListActivity

class BlackListRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        // Exact, case-sensitive match, so "blacklist" is not handled.
        return "blackList" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Starts the activity here and returns null, so the caller receives no intent to start a
        // second time.
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }
}
