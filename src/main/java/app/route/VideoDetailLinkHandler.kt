/*
 * Handles links with host "videoDetail" by starting PayContentVideoDetailActivity directly through
 * its naveToActivity helper, passing the videoId parameter, which may be null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.fragment.video.PayContentVideoDetailActivity

/**
 * 视频详情
 */
class VideoDetailLinkHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "videoDetail" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayContentVideoDetailActivity.naveToActivity(context, Uri.parse(url).getQueryParameter("videoId"))
        // Navigation has already been started, so null is returned and no Intent goes back to the
        // caller.
        return null
    }
}
