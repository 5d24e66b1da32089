/*
 * Bottom-aligned, full-width dialog offering block, report and cancel actions for the user userId.
 * initView runs from init, inflating the layout and wiring the three text views to their click
 * handlers. Block and report need a login: logged-out users are sent to the login page instead,
 * and every action then dismisses the dialog. Blocking sends a request through UserService and
 * shows a toast on success; the fail and other-result callbacks do nothing.
 */
package com.pelmevex.app107059.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import callback.ApiCallback
import com.pelmevex.app107059.R
import com.pelmevex.app107059.util.PageNavigator
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ReportHelper
import com.wangjing.utilslibrary.DensityUtil
import network.ApiClient
import retrofit2.Call
import service.UserService
import account.UserManager

/**
 *  '举报/拉黑'dialog
 */

class ReportShieldDialog(var mContext: Context, var userId: Int) : Dialog(mContext, R.style.transparent_dialog) {

    /**
     * Assigned in initView, which runs during construction, so these are set before any outside
     * code can reach them.
     */
    lateinit var shieldTv:TextView   //拉黑
    lateinit var reportTv:TextView   //举报
    lateinit var cancleTv:TextView   //取消

    private fun onShieldClick(view: View) {
        // dismiss runs after either branch, so the block request finishes after the dialog closes
        // and its toast uses mContext.
        if (!UserManager.getInstance().isLogin) PageNavigator.jumpToLogin() else blockUser()
        dismiss()
    }

    private fun onReportClick(view: View) {
        if (!UserManager.getInstance().isLogin) PageNavigator.jumpToLogin() else ReportHelper.jumpReport(mContext, userId)
        dismiss()
    }

    private fun onCancelClick(view: View) { dismiss() }

    // 拉黑用户
    private fun blockUser() {
        val call = ApiClient.getInstance().create(UserService::class.java).shieldUser(userId)
        // If create returns a null call, nothing is sent and no toast appears.
        call?.enqueue(object : ApiCallback<BaseEntity<Any?>?>() {
            override fun onFail(call: Call<BaseEntity<Any?>?>?, t: Throwable?, httpCode: Int) {}
            override fun onAfter() {}
            override fun onSuc(response: BaseEntity<Any?>?) {
                Toast.makeText(mContext, mContext.getString(R.string.block_success), Toast.LENGTH_SHORT).show()
            }

            override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {}
        })
    }

    private fun initView() {
        setContentView(R.layout.dialog_report_shield)
        shieldTv = findViewById(R.id.tv_shield_dialog)
        reportTv = findViewById(R.id.tv_report_dialog)
        cancleTv = findViewById(R.id.tv_dialog_report_shield)
        setCanceledOnTouchOutside(false)
        // Width is the screen width in pixels and height wraps the content; the next line pins the
        // window to the bottom.
        window?.setLayout(DensityUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        shieldTv.setOnClickListener {onShieldClick(it)}
        reportTv.setOnClickListener {onReportClick(it)}
        cancleTv.setOnClickListener {onCancelClick(it)}
    }

    init {
        initView()
    }
}
