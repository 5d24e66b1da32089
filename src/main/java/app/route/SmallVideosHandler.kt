/*
 * Starts VideoDetailActivity for smallvideos links, filling mode, first_target_type,
 * first_target_id and first_relate_id from the query, with fallbacks of 3 for mode and 0 for the
 * rest. The target class is registered with ActivityJumper before the Intent is built. Any
 * exception, such as a non-numeric mode, is caught, so the screen does not open; null is always
 * returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.ActivityJumper

class SmallVideosHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "smallvideos" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        try {
            ActivityJumper.setTargetClass(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java)
            // Example: mode=2 puts 2, a missing or empty mode puts 3, and mode=x throws and ends
            // the route.
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                intent.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                intent.putExtra("mode", 3)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra("first_target_type", uri.getQueryParameter("target_type")?.toInt())
            } else {
                intent.putExtra("first_target_type", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
            } else {
                intent.putExtra("first_relate_id", 0)
            }

            // mCursor always starts at the string "0", and SCENARIO is null when the scenario
            // value is absent.
            intent.putExtra("mCursor", "0")

            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
