package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 路由处理器 - 路由核心处理类
 *
 */
abstract class SchemeRouteHandler {
    /**
     * 判断Scheme是否能被处理
     */
    abstract fun matchScheme(context: Context, scheme: String): Boolean

    /**
     * 通过url构建Intent
     */
    abstract fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent?
}
