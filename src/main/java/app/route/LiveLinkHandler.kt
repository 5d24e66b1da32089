/*
 * Turns links with host "live" into a LookLiveActivity Intent, passing the "id" parameter as
 * roomId and "live_id" as liveId. While FloatViewService reports a floating player, a toast is
 * shown and null is returned instead, so no second viewer is opened.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.router.RouteHandler
import com.pelmevex.app107059.activity.live.LookLiveActivity
import com.pelmevex.app107059.service.FloatViewService
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.ActivityJumper

/**
 * 直播
 */
class LiveLinkHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "live" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        if (!FloatViewService.isFloating) {
            val lookLiveIntent = Intent(context, LookLiveActivity::class.java)
            lookLiveIntent.putExtra("roomId", roomId)
            // A missing live_id is sent as "-1"; roomId is passed as it is and may be null.
            lookLiveIntent.putExtra("liveId", liveId ?: "-1")
            // 判断是从系统webview过来的
            if (ActivityJumper.getTopActivity() is SystemWebviewActivity) {
                val systemWebviewActivity = ActivityJumper.getTopActivity() as SystemWebviewActivity
                // This url is the top web page's address and shadows the route URL parameter. Only
                // a page ending in "store-view/live/list" sets isFromLiveList.
                val url: String = systemWebviewActivity.url
                if (url.endsWith("store-view/live/list")) {
                    lookLiveIntent.putExtra("isFromLiveList", true)
                }
            }
            return lookLiveIntent
        } else {
            Toast.makeText(context, "\u5f53\u524d\u6b63\u5728\u60ac\u6d6e\u7a97\u64ad\u653e", Toast.LENGTH_SHORT).show()
            return null
        }
    }

}
