/*
 * Handles the "newgroup" host by asking the server whether the user may create a group, showing a
 * progress dialog while the request runs. buildIntent only starts this check and returns null.
 * NewGroupCallback later opens NewGroupActivity itself when the response carries data, passing on
 * the limit, max and now values.
 */
package app.route

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import com.pelmevex.app107059.activity.Chat.NewGroupActivity
import com.pelmevex.app107059.entity.chat.GroupCanCreateEntity
import com.qianfanyun.base.entity.BaseEntity
import dialog.DialogUtil
import config.AppConfig
import callback.ApiCallback
import api.GroupCanCreateApi
import retrofit2.Call
import network.ApiClient

class NewGroupRoute : RouteHandler() {
    /**
     * 判断Host是否能被处理
     *
     * @param host 路由URI的Host
     * @return true=可以处理该Host，false=不处理该Host
     */
    override fun matchHost(context: Context, host: String): Boolean {
        return "newgroup" == host
    }

    /**
     * 通过url构建Intent
     *
     * @return targetActivity的Intent对象
     * 如果当前不需要跳转到什么页面，请返回null
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The check is asynchronous, so there is never an intent to return.
        checkCanCreateGroup(context)
        return null
    }

    /**
     * 是否可以创建群聊
     */
    fun checkCanCreateGroup(mContext: Context) {
        // The !! throws if DialogUtil returns no dialog. The dialog is then handed to the
        // callback, which is the only place that dismisses it.
        val dialog: ProgressDialog = DialogUtil.createProgressDialog(mContext)!!
        dialog.setMessage("正在加载中")
        dialog.show()
        // The request is enqueued, so checkCanCreateGroup returns before any result arrives.
        ApiClient.getInstance().create(GroupCanCreateApi::class.java)
            .checkCanCreate()
            .enqueue(NewGroupCallback(mContext, dialog))
    }

    /**
     * Holds the context and dialog so the screen can be opened and the dialog closed when the
     * response comes back.
     */
    class NewGroupCallback(
        private val context: Context,
        private val dialog: ProgressDialog
    ) : ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
        override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
            try {
                // Without data, nothing opens and no message is shown.
                if (response?.getData()!=null){
                    // Overwrites the stored tempGroupAvatar value before NewGroupActivity opens.
                    AppConfig.getInstance().putString("tempGroupAvatar", "")
                    val intent = Intent(context, NewGroupActivity::class.java)
                    // The three numbers from the response are passed to the new screen as separate
                    // extras.
                    intent.putExtra("limit", response.getData()!!.limit)
                    intent.putExtra("max", response.getData()!!.max)
                    intent.putExtra("now", response.getData()!!.now)
                    context.startActivity(intent)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        /**
         * Other return codes are ignored, and nothing opens.
         */
        override fun onOtherRet(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?, ret: Int) {

        }

        /**
         * Closes the dialog once the request has finished.
         */
        override fun onAfter() {
            dialog.dismiss()
        }

        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>?,
            t: Throwable?,
            httpCode: Int
        ) {
            // Dismisses the dialog only while it is still showing.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
