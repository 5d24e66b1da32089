/*
 * Starts publishing a Pai post from a paipublish URL. Logged-out users go to login. Otherwise the
 * ActivityGuard check and the face-auth limit must pass, and a current activity must exist. A
 * text-only request opens the publisher directly; any other request first runs the picture
 * selector, whose chosen files reach the publisher through startPublishWithList.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Pai.PaiPublishActivity
import com.pelmevex.app107059.util.PageNavigator
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.ActivityGuard
import com.qianfanyun.base.util.CameraUtil
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.ActivityJumper
import picker.PictureSelector
import java.io.Serializable

class PaiPublishRouteHandler : RouteHandler() {

    companion object {
        fun startPublishWithList(context: Context, uri: Uri, list: List<FileEntity>) {
            // An empty selection opens nothing.
            if (list.size > 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("content", PageNavigator.getContentParam(uri))
                // The list is passed as Serializable under BEFORESELECTLIST, the same key the
                // video handler uses for picked files.
                intent.putExtra("BEFORESELECTLIST", list as Serializable)
                context.startActivity(intent)
            }
        }
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return "paipublish" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val u = Uri.parse(url)
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            PageNavigator.openLoginPage(context)
        } else {
            if (ActivityGuard.check(context, 2)) {
                if (FaceAuthLimitUtil.isLimited(2)) return null
                if (ActivityJumper.getCurrentActivity() != null) {
                    // The isHierarchical check comes first because getBooleanQueryParameter throws
                    // on opaque URIs; is_text_only defaults to false.
                    if (u.isHierarchical && u.getBooleanQueryParameter("is_text_only", false)) {
                        val intent = Intent(context, PaiPublishActivity::class.java)
                        intent.putExtra("long_click_publish_text", true)
                        intent.putExtra("content", PageNavigator.getContentParam(u))
                        context.startActivity(intent)
                    } else {
                        // show_take_photo defaults to true. Up to 9 images may be picked, cropping
                        // is off, and the camera type is -1 when Pai camera use is enabled, else
                        // 0.
                        val showTakePhoto = u.getBooleanQueryParameter("show_take_photo", true)
                        val isShowCamera = CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)
                        PictureSelector.getInstance().setCameraType(if (isShowCamera) -1 else 0).setMaxCount(9).setNeedCrop(false).setShowTakePhoto(showTakePhoto).start { list ->
                            startPublishWithList(context, u, list)
                        }
                    }
                }
            }
        }
        return null
    }
}
