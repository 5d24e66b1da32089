/*
 * Handles links with host "user_face_authentication" by asking the server for the user's
 * face-authentication state and navigating from the reply rather than returning an Intent. Guests
 * are sent to the login page first. buildIntent returns null in both paths. The page or dialog is
 * opened later by FaceAuthCallback's onSuc, using the Context captured when the request was made.
 * Failures and other return codes produce no visible result.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app107059.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app107059.util.PageNavigator
import com.pelmevex.app107059.wedgit.dialog.MessageDialog
import com.quadalio.baidu.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.ActivityJumper
import callback.ApiCallback
import api.PublishForumApi
import account.UserManager
import retrofit2.Call
import network.RetrofitManager

/**
 * 人脸认证
 */
class FaceAuthLinkHandler : RouteHandler() {

    override fun matchHost(context: Context, host: String): Boolean {
        return "user_face_authentication" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            PageNavigator.openLoginPage(context)
            return null
        }
        // The request is enqueued asynchronously, so null is returned right away and nothing opens
        // until onSuc runs.
        RetrofitManager.getInstance().create(PublishForumApi::class.java).getFaceAuthResult(0)
            .enqueue(FaceAuthCallback(context))
        return null
    }

    private class FaceAuthCallback(val context: Context) :
        ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
        }

        override fun onFail(
            call: Call<BaseEntity<FaceAuthResultEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            // Status -1 opens IdentificationInfoActivity and status 1 shows a notice dialog. Any
            // other value falls through to VerifiedResultActivity, including a null response or
            // null data, because null never equals -1 or 1.
            if (response?.data?.status == -1) {
                context.startActivity(
                    Intent(
                        context,
                        IdentificationInfoActivity::class.java
                    )
                )
            } else if (response?.data?.status == 1) {
                // The dialog is built on the current top activity rather than the captured
                // context, and its confirm button only dismisses it.
                val messageDialog: MessageDialog =
                    MessageDialog.create(ActivityJumper.getTopActivity()).apply {
                        this.setTitle("\u63d0\u9192").setContent("\u60a8\u7684\u8eab\u4efd\u4fe1\u606f\u5df2\u5728\u5f53\u5730\u76f8\u5173\u7f51\u7ad9\u63d0\u4ea4\uff0c\u5e76\u5ba1\u6838\u901a\u8fc7\u3002\u6587\u660e\u4e0a\u7f51\uff0c\u9075\u5b88\u7f51\u7edc\u9053\u5fb7\u89c4\u8303\u3002")
                            .setConfirmText("\u597d\u7684").setConfirmTextColor(context.resources.getColor(R.color.color_4B8DFF))
                            .setOnConfirmClickListener {
                                dismiss()
                            }
                    }
                messageDialog.show()
            } else {
                context.startActivity(
                    Intent(
                        context,
                        VerifiedResultActivity::class.java
                    )
                )
            }
        }

        override fun onAfter() {
        }
    }
}
