/*
 * Route handler for the "allforum" host. It reads a page title from the URL and lets PageNavigator
 * build the intent for the all-forums page.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.util.PageNavigator
import com.wangjing.utilslibrary.LogUtil

/**
 * 路由: 所有版块
 *
 */
class AllForumRoute : RouteHandler() {

    /**
     * 判断Host是否能被处理
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        // Exact, case-sensitive comparison, so no other spelling is handled.
        return "allforum" == host
    }
    
    /**
     * 通过url构建Intent
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LogUtil.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        val uri = Uri.parse(url)
        // The key is spelled "pagettitle". When the URL lacks it, title is null and is passed on
        // as is.
        val title = uri.getQueryParameter("pagettitle")
        return PageNavigator.createForumAllIntent(title)
    }
}
