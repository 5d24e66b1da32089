/*
 * Handles the "ccb_route" host by switching MainTabActivity to the tab named in the type query
 * parameter. It never returns an intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.router.RouteHandler
import com.pelmevex.app107059.MainTabActivity
import com.pelmevex.app107059.util.TabNavigator
import com.wangjing.utilslibrary.ActivityJumper

class CcbTabRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        return "ccb_route" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Default tab. It stays 1 when type is missing (the !! throws) or is not a number, e.g.
        // "type=3" gives 3 while "type=abc" gives 1.
        var tabType: Int = 1
        try {
            val typeStr = Uri.parse(url).getQueryParameter("type")
            // 缺少type参数时同样按异常处理
            tabType = typeStr?.toInt()!!
        } catch (e: Exception) {
            // Parse failures are only printed, and the default tab is used.
            e.printStackTrace()
        }
        // Switching needs a running MainTabActivity. If none is found, the user only sees a toast.
        val activity = ActivityJumper.findActivity(MainTabActivity::class.java)
        if (activity != null) { // 在activity栈里，切换Tab
            TabNavigator.switchTab(activity, tabType)
        } else { // 不在activity栈里
            Toast.makeText(ActivityJumper.getAppContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        // Both paths act here, so the caller never gets an intent.
        return null
    }
}
