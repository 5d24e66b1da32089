/*
 * Routes a paipublishvideo URL to a publishing screen once login, the ActivityGuard check and the
 * face-auth limit pass. The URL's content then picks the path. An images JSON list or a video URL
 * opens the Pai publisher with network files. Otherwise the picture selector opens and its result
 * goes through navigateToPublish. That method uses the type parameter to choose between the Pai
 * publisher, the newer forum publisher and ForumPublishActivity, the last reached via
 * navigateToForumPublish.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.RouteHandler
import com.alibaba.fastjson.JSON
import com.pelmevex.app107059.activity.Forum.ForumPublishActivity
import com.pelmevex.app107059.activity.Pai.PaiPublishActivity
import com.pelmevex.app107059.entity.PaiNetFileEntity
import com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app107059.util.PageNavigator
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.ActivityGuard
import com.qianfanyun.base.util.CameraUtil
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.StringUtil
import config.AppConfig
import picker.PictureSelector
import java.io.Serializable

class PaiPublishVideoRouteHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "paipublishvideo" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val u = Uri.parse(url)
        val userManager = UserManager.getInstance()
        if (!userManager.isLogin()) {
            PageNavigator.openLoginPage(context)
        } else {
            if (ActivityGuard.check(context, 1)) {
                if (FaceAuthLimitUtil.isLimited(2)) return null
                // photo_first defaults to true and album to false; album=true turns off capture in
                // the picker.
                val photoFirst = u.getBooleanQueryParameter("photo_first", true)
                val album = u.getBooleanQueryParameter("album", false)
                // images is parsed as a JSON array of strings, and the list branch runs only when
                // it yields a non-empty list.
                val imageList = JSON.parseArray(u.getQueryParameter("images"), String::class.java)
                val videoUrl = u.getQueryParameter("video")
                // Images take priority, so when both images and video are present the video is
                // ignored.
                if (imageList != null && imageList.size > 0) {
                    // A missing or non-numeric type is ignored; only type 0 opens
                    // the publisher, others do nothing.
                    val type = u.getQueryParameter("type")?.toIntOrNull()
                    if (type != null && type == 0) {
                        val intent = Intent(context, PaiPublishActivity::class.java)
                        val netFileEntity = PaiNetFileEntity()
                        netFileEntity.files = imageList
                        // Image files are marked type 0 and a video type 2 in PaiNetFileEntity,
                        // and both go under NETFILEDATA together with the content parameter.
                        netFileEntity.type = 0
                        intent.putExtra("content", PageNavigator.getContentParam(u))
                        intent.putExtra("NETFILEDATA", netFileEntity)
                        context.startActivity(intent)
                    }
                } else if (!StringUtil.isEmpty(videoUrl)) {
                    val type = u.getQueryParameter("type")?.toIntOrNull()
                    if (type != null && type == 0) {
                        val intent = Intent(context, PaiPublishActivity::class.java)
                        val netFileEntity = PaiNetFileEntity()
                        netFileEntity.video = videoUrl
                        netFileEntity.type = 2
                        intent.putExtra("content", PageNavigator.getContentParam(u))
                        intent.putExtra("NETFILEDATA", netFileEntity)
                        context.startActivity(intent)
                    }
                } else {
                    // With no images or video given, the picker starts at 9 items with the Pai
                    // camera setting. type=0 keeps those settings. Any other type, including a
                    // non-numeric one, switches to the configured max image count and the forum
                    // camera setting.
                    var cameraType = 0
                    var maxNum = 9
                    if (u.getQueryParameter("type") != null) {
                        val type = u.getQueryParameter("type")?.toIntOrNull()
                        if (type != null && type == 0) {
                            val isShowCamera = CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)
                            cameraType = if (isShowCamera) -1 else 0
                        } else {
                            maxNum = AppConfig.getInstance().getMaxImageCount()
                            val isShowCamera = CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)
                            cameraType = if (isShowCamera) -1 else 0
                        }
                    } else {
                        val isShowCamera = CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)
                        cameraType = if (isShowCamera) -1 else 0
                    }
                    // Capture is disabled when album is true, and the picked files go to
                    // navigateToPublish together with the original URI.
                    PictureSelector.getInstance().setCameraType(cameraType).setMaxCount(maxNum).setCaptureEnabled(!album).setPhotoFirst(photoFirst).setNeedCrop(false).start { result ->
                        navigateToPublish(result, u, context)
                    }
                }
            }
        }
        return null
    }

    /**
     * Picks the publish screen for the picked files. Without a type they go to the Pai publisher
     * without the content parameter, and type 0 adds that parameter. Any other type goes to a
     * forum publisher: the newer one when the forum publish mode is 1, otherwise
     * navigateToForumPublish.
     */
    private fun navigateToPublish(result: List<FileEntity>, u: Uri, context: Context) {
        if (u.getQueryParameter("type") != null) {
            val type = Integer.valueOf(u.getQueryParameter("type"))
            if (type != null && type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("BEFORESELECTLIST", result as Serializable)
                intent.putExtra("content", PageNavigator.getContentParam(u))
                context.startActivity(intent)
            } else {
                if (AppConfig.getInstance().getForumPublishMode() == 1) {
                    // fid falls back to the configured default; for example, fid=12 in the URL
                    // replaces it with 12.
                    var fid = AppConfig.getInstance().getDefaultFid()
                    if (!StringUtil.isEmpty(u.getQueryParameter("fid"))) {
                        fid = Integer.valueOf(u.getQueryParameter("fid"))
                    }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid, result)
                } else {
                    navigateToForumPublish(result, u, context)
                }
            }
        } else {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Opens ForumPublishActivity with the picked files. It passes the URL's fid as a string when
     * present, otherwise the default fid from AppConfig. A face-auth limit stops it before
     * anything opens.
     */
    private fun navigateToForumPublish(result: List<FileEntity>, u: Uri, context: Context) {
        val fid = u.getQueryParameter("fid")
        if (!StringUtil.isEmpty(fid)) {
            if (FaceAuthLimitUtil.isLimited(0)) return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", fid)
            context.startActivity(intent)
        } else {
            if (FaceAuthLimitUtil.isLimited(0)) return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", AppConfig.getInstance().getDefaultFid())
            context.startActivity(intent)
        }
    }
}
