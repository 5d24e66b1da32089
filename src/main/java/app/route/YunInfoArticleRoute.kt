/*
 * Handles the "yun_info" host by returning an intent for ArticleActivity.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.pangolin.ArticleActivity

class YunInfoArticleRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        return "yun_info" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, ArticleActivity::class.java).apply {
            // Always requests the single-tab layout. Nothing from the URL or bundle is read.
            putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        }
    }
}
