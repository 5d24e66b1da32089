/*
 * Turns a forumpublish link into the matching publishing screen. Guests are sent to login, and a
 * failed permission check stops the route. The query values fid, is_sort, tid, ext and sid are
 * read next, and any number that fails to parse is left at 0. A positive tid wins; otherwise fid,
 * is_sort and the configured publishMode choose the screen, and with no fid the sid-based publish
 * check opens. Only the publishMode 0 branch returns an Intent; the others start their screen
 * themselves or delegate, and return null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Forum.ForumPublishActivity
import com.pelmevex.app107059.activity.Forum.SelectTypeActivity
import com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app107059.util.ActivityNavigator
import com.pelmevex.app107059.util.PageNavigator
import com.qianfanyun.base.util.ActivityGuard
import com.wangjing.utilslibrary.StringUtil
import account.UserManager
import config.AppConfig
import routing.RouteCenter

class ForumPublishHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin) {
            PageNavigator.openLoginPage(context)
            return null
        }
        if (!ActivityGuard.checkPermission(context, 1)) {
            return null
        }
        val fid = uri.getQueryParameter("fid")
        var isSort = 0
        // Example: is_sort=abc throws NumberFormatException, which is caught, so isSort stays 0
        // and the publishMode branch is taken.
        if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
            try {
                isSort = uri.getQueryParameter("is_sort")!!.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        var tid = 0
        // A missing, empty or non-numeric tid keeps 0, which skips the tid branch below.
        if (!StringUtil.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                tid = uri.getQueryParameter("tid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // ext becomes null when the parameter is absent and is passed on as is.
        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (e: Exception) {
        }
        var sid = 0

        if (!StringUtil.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = uri.getQueryParameter("sid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Any tid above 0 takes priority, even when fid is also given.
        if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(context, tid)
        } else {
            if (!TextUtils.isEmpty(fid)) {
                if (isSort == 0) {
                    val pubMode: Int = AppConfig.config().publishMode
                    if (pubMode == 0) {
                        val forumArticlePublishIntent = Intent(context, ForumPublishActivity::class.java)
                        forumArticlePublishIntent.putExtra("fid", fid)
                        return forumArticlePublishIntent
                    } else if (pubMode == 1) {
                        // A non-numeric fid throws here and is caught, so nothing opens and null
                        // is returned.
                        try {
                            NewForumPublish2Activity.navToActivityWithFid(
                                context,
                                fid!!.toInt(), ext, sid
                            )
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Any publishMode other than 0 or 1 hands the untouched url and bundle to
                        // RouteCenter.
                        return RouteCenter.instance.buildIntent(context, url, bundle)
                    }
                } else {
                    val forumSelectPublishTypeActivity =
                        Intent(context, SelectTypeActivity::class.java)
                    forumSelectPublishTypeActivity.putExtra("fid", fid)
                    forumSelectPublishTypeActivity.putExtra("sortid", uri.getQueryParameter("sortid"))
                    context.startActivity(forumSelectPublishTypeActivity)
                }
            } else {
                ActivityNavigator.openPublishChecked(context, sid)
            }
        }
        return null
    }

}
