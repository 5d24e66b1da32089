package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler
import com.pelmevex.app107059.activity.live.LookLiveActivity

/**
 * room://?id=房间id 打开直播间
 */
class RoomSchemeHandler : SchemeRouteHandler() {
    override fun matchScheme(context: Context, scheme: String): Boolean {
        return "room" == scheme
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // A link without an id opens nothing.
        val roomId = Uri.parse(url).getQueryParameter("id") ?: return null
        // Only the room id comes from the link; liveId is always "-1" from this handler.
        return Intent(context, LookLiveActivity::class.java)
            .putExtra("roomId", roomId)
            .putExtra("liveId", "-1")
    }
}
