/*
 * Helpers for sending greetings, listing received greetings and prompting a one-time dating-name
 * change. Each call builds a Retrofit service through ApiClient, enqueues the request, and reacts
 * in an ApiCallback. Dialogs and toasts use the top activity captured when the call starts, not
 * when the response arrives. The name prompt is gated by a stored preference flag that either
 * dialog button clears.
 */
package com.pelmevex.app107059.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.My.EditDatingNameActivity
import com.pelmevex.app107059.activity.My.PayMakeFriendsActivity
import com.pelmevex.app107059.entity.home.NameInfoEntity
import com.pelmevex.app107059.entity.pai.PaiHiEntity
import com.pelmevex.app107059.wedgit.dialog.SayHiAlertDialog
import com.quadalio.qfim.core.ImSession
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.ActivityJumper
import com.wangjing.utilslibrary.StringUtil
import im.ImMessageSender
import callback.ApiCallback
import api.ChatApi
import api.DatingNameApi
import config.AppConfig
import network.ApiClient
import prefs.PreferenceStore
import retrofit2.Call

object DatingHiUtil {
    /**
     * The caller's lambda gets the response plus a code: 0 on success, 1 on another return code,
     * and 2 with a null response on failure.
     */
    fun loadPaiHiList(mUid: Int, successResult: (BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, Int) -> Unit) {
        val service = ApiClient.getInstance().create(ChatApi::class.java)
        service.getHiList(mUid)
            .enqueue(SayHiListCallback(successResult))
    }

    /**
     * Runs only in dating mode 1 and while needChangeMeetName is still true. The flag defaults to
     * true, so a fresh install is checked.
     */
    fun checkChangeMeetName() {
        val needCheck = AppConfig.getInstance().getDatingMode()
        if (needCheck != 1) {
            return
        }
        if (!PreferenceStore.getInstance().getBoolean("needChangeMeetName", true)) {
            return
        }
        // Captured before the request, so the dialog later attaches to this activity even if the
        // user has moved on.
        val activity = ActivityJumper.getTopActivity()
        val service: DatingNameApi = ApiClient.getInstance().create(DatingNameApi::class.java)
        // The safe call means nothing is enqueued when getNameInfo returns null.
        service.getNameInfo()
            ?.enqueue(ChangeNameCallback(activity))
    }


    /**
     * The third sayHi argument is always 1. The activity is taken now and reused for the dialog,
     * the intent and the toast.
     */
    fun sayHiDating(uid: Int, notifytextId: Int) {
        val mContext = ActivityJumper.getTopActivity()
        ApiClient.getInstance()
            .create(ChatApi::class.java)
            .sayHi(uid, notifytextId, 1)
            .enqueue(object : ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>?>() {
                // Failures and other return codes are silent; no toast or dialog is shown.
                override fun onFail(
                    call: Call<BaseEntity<PaiChatEntity.PaiChatData>?>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(
                    response: BaseEntity<PaiChatEntity.PaiChatData>?,
                    ret: Int
                ) {
                }

                override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
                    // The alert appears only for a non-empty say_hi_alert, and its action opens
                    // PayMakeFriendsActivity.
                    val desc = response?.data?.say_hi_alert ?: ""
                    if (!StringUtil.isEmpty(desc)) {
                        SayHiAlertDialog(
                            mContext,
                            3, desc,
                            {
                                mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                            }
                        ).show()
                    }
                    // Outside dating mode 1, a non-empty server message is sent through
                    // ImMessageSender. Its send result is ignored.
                    if (AppConfig.getInstance().getDatingMode() != 1) {
                        val data = response?.data
                        if (data != null) {
                            if (!data.message.isNullOrEmpty()) {
                                ImMessageSender.sendMessage(data, object : ImSession.SendCallback {
                                    override fun onFailure(message: QfMessage, code: Int, reason: String) {}
                                    override fun onSuccess(message: QfMessage) {}
                                })
                            }
                        }
                    }
                    // The success toast appears on every onSuc, including when the alert dialog is
                    // also shown.
                    Toast.makeText(mContext, mContext.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {
                }
            })
    }

    /**
     * Adapts ApiCallback to the two-argument lambda from loadPaiHiList. onAfter does nothing.
     */
    class SayHiListCallback(
        private val successResult: (BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, Int) -> Unit
    ) : ApiCallback<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?>() {
        override fun onFail(call: Call<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?>?, t: Throwable?, httpCode: Int) {
            successResult(null, 2)
        }

        override fun onOtherRet(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, ret: Int) {
            successResult(response, 1)
        }

        override fun onSuc(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?) {
            successResult(response, 0)
        }

        override fun onAfter() {}
    }

    /**
     * Shows the change-name dialog only when need_change is 1. A null response or any other value
     * does nothing, and failure callbacks are empty.
     */
    class ChangeNameCallback(private val activity: Activity) : ApiCallback<BaseEntity<NameInfoEntity>?>() {

        override fun onAfter() {}

        override fun onFail(
            call: Call<BaseEntity<NameInfoEntity>?>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {}

        override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
            if (response?.data?.need_change == 1) {
                val mCustom2btnDialog = Custom2btnDialog(activity) // activity 是上下文
                mCustom2btnDialog.showInfo(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.change_desc),
                    activity.getString(R.string.go_change), activity.getString(R.string.countinue_use)
                )
                // Both buttons get their own listener, so each click path dismisses the dialog
                // itself.
                mCustom2btnDialog.getConfirmButton().setOnClickListener {
                    onChangeNameClick(mCustom2btnDialog, activity, response, it)
                }
                mCustom2btnDialog.getCancelButton().setOnClickListener {
                    onCancelNameClick(mCustom2btnDialog, it)
                }
            }
        }

        companion object {
            private fun onChangeNameClick(dialog: Custom2btnDialog, activity: Activity, response:BaseEntity<NameInfoEntity>?, view: View?){
                // The flag is cleared before navigating, so the prompt is not shown again even if
                // the edit screen is left without saving.
                PreferenceStore.getInstance().putBoolean("needChangeMeetName", false)
                dialog.dismiss()
                val intent = Intent(activity, EditDatingNameActivity::class.java)
                // A null response or data yields null extras for name and list.
                intent.putExtra("name", response?.data?.nickname)
                intent.putStringArrayListExtra("list", response?.data?.list as ArrayList<String?>?)
                activity.startActivity(intent)
            }

            private fun onCancelNameClick(dialog: Custom2btnDialog, view: View?){
                // Declining clears the same flag as confirming, so either answer ends future
                // prompts.
                PreferenceStore.getInstance().putBoolean("needChangeMeetName", false)
                dialog.dismiss()
            }

        }
    }
}
