package com.qianfanyun.base.util

import android.content.Intent
import android.widget.Toast
import com.pelmevex.app107059.activity.My.identification.IdentificationInfoActivity
import com.wangjing.utilslibrary.ActivityJumper
import config.AppConfig

/**
 * 实名(人脸)认证限制：站点对该类操作要求认证(face_auth_limit_<type>=1)时，提示并打开认证页
 */
object FaceAuthLimitUtil {

    /**
     * @param type 操作类型(0帖子 2拍拍)
     * @return 受限(不能继续)时为true
     */
    @JvmStatic
    fun isLimited(type: Int): Boolean {
        // Only the value 1 limits the action; a missing key reads 0 and lets it go on.
        if (AppConfig.getInstance().getInt("face_auth_limit_$type", 0) != 1) {
            return false
        }
        val context = ActivityJumper.getContext()
        Toast.makeText(context, "请先完成实名认证", Toast.LENGTH_SHORT).show()
        // NEW_TASK is added so the page can start from a context that is not an Activity.
        context.startActivity(Intent(context, IdentificationInfoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    /** The same check, for callers that reach it as FaceAuthLimitUtil.Companion. */
    object Companion {
        @JvmStatic
        fun isLimited(type: Int): Boolean = FaceAuthLimitUtil.isLimited(type)

        /** Same as isLimited, under the name the publish page calls. */
        @JvmStatic
        fun needFaceAuth(type: Int): Boolean = FaceAuthLimitUtil.isLimited(type)
    }
}
