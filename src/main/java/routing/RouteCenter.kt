package routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import app.router.SchemeRouteHandler
import com.ccbsdk.ui.activity.CCBDefaultWebViewActivity
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.ChannelActivity
import com.pelmevex.app107059.activity.Chat.ChatActivity
import com.pelmevex.app107059.activity.Forum.ForumPublishActivity
import com.pelmevex.app107059.activity.Forum.ForumSearchActivity
import com.pelmevex.app107059.activity.Pai.PaiFriendActivity
import com.pelmevex.app107059.powerfusearch.activity.PowerfulSearchActivity
import com.wangjing.utilslibrary.LogUtil

/**
 * 应用自己scheme(app_name_pinyin)的路由中心：按链接的host，在登记的RouteHandler里
 * 找第一个matchHost为true的来处理。
 * A handler that hands its link back here (RouteCenter.instance.route/buildIntent) is skipped
 * while it runs, so the link goes on to the next handler of that host, then to the built-in hosts.
 */
class RouteCenter : SchemeRouteHandler() {

    companion object {
        /**
         * The app.route handlers in matching order (first match wins). Handlers are looked up by
         * name, so one whose screen is not in the build yet is simply not there.
         * EncounterHandler comes before MyMeetRoute: both take "myencounter", and the enterprise
         * check goes first.
         */
        @JvmField
        val HANDLER_NAMES = arrayOf(
            "WebViewRoute", "ThreadLinkHandler", "SideHandler", "AllForumRoute", "ChannelRouteHandler",
            "ForumPublishHandler", "ForumSearchHandler", "PowerfulSearchHandler", "JoinForumHandler",
            "TagFeedHandler", "ContentWorksRouteHandler", "PrivacyUserHandler", "BlackListRoute",
            "ChatRouteHandler", "GroupListRouteHandler", "NewGroupRoute", "ClearChatRouteHandler",
            "EncounterHandler", "MyMeetRoute", "MyMeetGiftRoute", "DatingFootprintRoute",
            "DatingProfileLinkHandler", "DatingRadarLinkHandler", "CharmRankLinkHandler",
            "MatchmakerLinkHandler", "PaiPublishRouteHandler", "PaiPublishVideoRouteHandler",
            "PaiMyTopicRouteHandler", "SmallVideosHandler", "VideoDetailLinkHandler",
            "VideoListRouteHandler", "CollectVideoRouteHandler", "PangolinFullVideoRoute",
            "PangolinGridVideoRoute", "NovelRouteHandler", "ReadNovelsHandler", "HotGamesHandler",
            "PlayedGamesRouteHandler", "YunInfoArticleRoute", "TabsYunInfoHandler", "LiveLinkHandler",
            "LiveCreateHandler", "MyCouponRouteHandler", "CouponDetailRouteHandler",
            "FaceAuthLinkHandler", "RegisterHandler", "CcbRoute", "CcbTabRoute", "EchuzhouCcbHandler",
            "TakeoutLinkHandler", "MiniProgramHandler"
        )

        /**
         * Built once, on first use, with each class's no-argument constructor. A name without a
         * class is logged and dropped, so the list keeps HANDLER_NAMES order.
         */
        @JvmStatic
        val handlers: List<RouteHandler> by lazy {
            HANDLER_NAMES.mapNotNull { name ->
                try {
                    Class.forName("app.route.$name").getDeclaredConstructor().newInstance() as RouteHandler
                } catch (e: ClassNotFoundException) {
                    LogUtil.d("RouteCenter", "not in the build: $name")
                    null
                }
            }
        }

        /** handlers running now; a link handed back by one of them passes it by */
        private val running = HashSet<RouteHandler>()

        /**
         * One shared router; createIntent and handlers that hand links back all reach it.
         */
        @JvmStatic
        val instance: RouteCenter by lazy { RouteCenter() }

        @JvmStatic
        fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
            return instance.route(context, url, bundle)
        }
    }

    /**
     * Takes only links whose scheme equals the app_name_pinyin string resource.
     */
    override fun matchScheme(context: Context, scheme: String): Boolean {
        return context.getString(R.string.app_name_pinyin) == scheme
    }

    /**
     * Same as route, so a handler calling buildIntent re-enters the same handler loop.
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return route(context, url, bundle)
    }

    /**
     * 路由：第一个能处理该host的handler给出Intent(它自己打开了页面时为null)
     */
    fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A link without a host, e.g. one lacking "//", gives null before any handler runs.
        val host = uri.host ?: return null
        for (handler in handlers) {
            // Handlers are tried in list order. For example, if A and B both take a host and A
            // hands the link back, the nested call skips A and asks B.
            if (handler in running || !handler.matchHost(context, host)) {
                continue
            }
            // Marked before the call so a nested route from this handler passes it by. finally
            // unmarks it even on a throw, or it would be skipped for every later link.
            running.add(handler)
            try {
                // A matching handler ends the search even when it returns null, which means it
                // opened the page itself.
                return handler.buildIntent(context, url, bundle)
            } finally {
                running.remove(handler)
            }
        }
        return builtIn(context, host, uri, bundle)
    }

    /**
     * The hosts the handlers hand back here (and the channel links ChannelRouteHandler makes);
     * any other host gives nothing.
     */
    private fun builtIn(context: Context, host: String, uri: Uri, bundle: Bundle?): Intent? {
        // The "" + join always makes cid a String; a link without cid sends the text "null".
        val intent = when (host) {
            "channel" -> Intent(context, ChannelActivity::class.java).putExtra("cid", "" + uri.getQueryParameter("cid"))
            "chat" -> Intent(context, ChatActivity::class.java)
                .putExtra("uid", uri.getQueryParameter("uid"))
                .putExtra("nickname", uri.getQueryParameter("nickname"))
                .putExtra("headimagename", uri.getQueryParameter("headimagename"))
            "encounter", "friend" -> Intent(context, PaiFriendActivity::class.java)
            "forumsearch" -> Intent(context, ForumSearchActivity::class.java).putExtra("keyword", uri.getQueryParameter("keyword"))
            "powerfulsearch" -> Intent(context, PowerfulSearchActivity::class.java).putExtra("keyword", uri.getQueryParameter("keyword"))
            "forumpublish" -> Intent(context, ForumPublishActivity::class.java).putExtra("fid", uri.getQueryParameter("fid"))
            "ccb" -> Intent(context, CCBDefaultWebViewActivity::class.java).putExtra("url", uri.toString())
            else -> return null
        }
        // Bundle extras go in last, so on a shared key the bundle's value wins over the link's.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }
}
