/*
 * Builds the post-detail Intent for links with host "thread". When DeviceInfo.isBaseFunction is
 * set, it opens BaseFunctionPostActivity with only the tid. Otherwise
 * PageNavigator.createSystemPostIntent receives tid, replyid and toComment, each of which is null
 * when absent from the URL.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app107059.util.PageNavigator
import com.wangjing.utilslibrary.LogUtil
import com.qianfanyun.base.util.DeviceInfo

/**
 * 文章详情
 */
class ThreadLinkHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "thread" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Both branches yield the returned Intent. In the first branch, the string template turns
        // a missing tid into the text "null".
        val intent = if (DeviceInfo.isBaseFunction)
            Intent(context, BaseFunctionPostActivity::class.java)
                .putExtra("tid", "${Uri.parse(url).getQueryParameter("tid")}")
        else {
            LogUtil.e("UtilsUtils", "\u6267\u884c\u4e86thread")
            PageNavigator.createSystemPostIntent(
                Uri.parse(url).getQueryParameter("tid"),
                Uri.parse(url).getQueryParameter("replyid"),
                Uri.parse(url).getQueryParameter("toComment")
            )
        }
        return intent
    }

}
