/*
 * Handles links with host "tbk-takeout" through two chained network calls and returns no Intent.
 * The platform parameter is mapped to a type, and authorization for that type is requested. Only
 * when the reply reports bind == 1 is a link fetched for the same type; its WeChat mini_direct
 * value is then opened with UrlRouter on the top activity. If either call fails or bind is not 1,
 * nothing opens.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app107059.entity.WaiMaiLinkEntity
import com.pelmevex.app107059.util.UrlRouter
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ActivityJumper
import callback.ApiCallback
import waimai.WaiMaiApi
import retrofit2.Call
import network.RetrofitManager

/**
 * 跳转外卖页面
 */
class TakeoutLinkHandler: RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        openWaiMaiPlatform(Uri.parse(url))
        return null
    }

    private fun openWaiMaiPlatform(uri: Uri) {
        // "mt" maps to 1 and "elm" maps to 3. Any other value, or a missing platform parameter,
        // maps to 2.
        val type = when (uri.getQueryParameter("platform")) {
            "mt" -> 1
            "elm" -> 3
            else -> 2
        }
        RetrofitManager.getInstance().create(WaiMaiApi::class.java).getAuthorization(type)
            .enqueue(WaiMaiAuthCallback(type))
    }

    /**
     * bindType carries the type from the first request so that the second call asks for the link
     * of the same platform.
     */
    private class WaiMaiAuthCallback(var bindType: Int) :
        ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {
        }

        override fun onFail(
            call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            if (response?.data?.bind == 1) {
                RetrofitManager.getInstance().create(WaiMaiApi::class.java).getLink(bindType)
                    .enqueue(WaiMaiLinkCallback())
            }
        }

        override fun onAfter() {
        }

        private class WaiMaiLinkCallback : ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {
            override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {
            }

            override fun onFail(
                call: Call<BaseEntity<WaiMaiLinkEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
            }

            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                // A null response, data or wechat field passes null on to UrlRouter.
                UrlRouter.openUrl(ActivityJumper.getTopActivity(), response?.data?.wechat?.mini_direct, true)
            }

            override fun onAfter() {
            }

        }
    }
}
