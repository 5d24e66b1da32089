/*
 * Opens a mini program from a gominiprogram link. When the top activity is MiPushActivity or
 * StartActivity, the link is only stored in AppPrefs. Otherwise openMiniProgram rebuilds the path
 * and passes it, with pid, to MiniProgramUtil. It always returns null.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.MiPushActivity
import com.pelmevex.app107059.activity.StartActivity
import com.qianfanyun.base.util.MiniProgramUtil
import com.wangjing.utilslibrary.ActivityJumper
import com.wangjing.utilslibrary.LogUtil
import prefs.AppPrefs

class MiniProgramHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "gominiprogram" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        val activity: Activity = ActivityJumper.getTopActivity()

        // While the start or push screen is on top, keep the link for later
        if (activity is MiPushActivity || activity is StartActivity) {
            // The flag and the full url are saved under the gominiprogram and miniprogram keys.
            AppPrefs.prefs().putBoolean("gominiprogram", true)
            AppPrefs.prefs().putString("miniprogram", url)
        } else {
            openMiniProgram(uri)
        }
        return null
    }

    /**
     * Every query value except pid, path and appid is appended to path as &name=value, decoded.
     * Example: pid=p1&path=pages/index&k=v&appid=a gives pid p1 and path pages/index&k=v. A
     * repeated name appears once, with its first value.
     */
    fun openMiniProgram(uri: Uri) {
        val params = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        var path = uri.getQueryParameter("path")
        val sb = StringBuilder(path!!)
        LogUtil.debug("parseMiniProgram", "path before-->$sb")

        for (v in params!!) {
            LogUtil.debug("parseMiniProgram", "params name:$v")
            if ("pid" == v || "path" == v || "appid" == v) {
                continue
            }
            sb.append("&").append(v).append("=").append(uri.getQueryParameter(v))
        }
        LogUtil.debug("parseMiniProgram", "pid-->$pid")
        LogUtil.debug("parseMiniProgram", "path-->$sb")
        MiniProgramUtil.open(pid,sb.toString())
    }

}
