/*
 * Handles the webview host by passing the whole parsed URL to PageNavigator, which builds the
 * intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.util.PageNavigator

/**
 * 路由: WebView
 *
 */
class WebViewRoute : RouteHandler() {

    /**
     * 判断Host是否能被处理
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        // Accepts the host with or without a trailing slash, "webview" or "webview/". Any other
        // spelling is not handled.
        return "webview" == host || "webview/" == host
    }

    /**
     * 通过url构建Intent
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Query parameters are not read here, because the full Uri is handed on.
        return PageNavigator.createWebviewIntentFromUri(Uri.parse(url))
    }
}
