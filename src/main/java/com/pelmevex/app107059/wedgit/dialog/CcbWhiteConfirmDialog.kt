/*
 * Shows a bottom sheet with the logged-in user's avatar, name and masked phone, a privacy
 * checkbox, an agreement link, and cancel and confirm buttons whose listeners the caller attaches.
 * The binding is inflated and set as content on first access, which happens inside initView during
 * construction, so the sheet container exists before its behavior is looked up.
 * setAgreementContent only stores two strings; onStart copies them into the views and reapplies
 * the peek height, so they must be set before show(). Callers read the checkbox state through
 * isPrivacyChecked.
 */
package com.pelmevex.app107059.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app107059.R
import com.pelmevex.app107059.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity
import com.pelmevex.app107059.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qianfanyun.base.util.AvatarLoader
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResourceUtil
import com.wangjing.utilslibrary.StringUtil
import account.UserManager

/**
* 建行用户信息确认弹窗
* */
class CcbWhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight: Int = DensityUtil.dp2px(context, 375f)
    /**
     * The cast runs at construction, so a non-Activity context throws ClassCastException; the
     * activity is used only to read the display width.
     */
    private val activity: Activity = context as Activity
    /**
     * The first binding.value read inflates the layout and calls setContentView; every later read
     * returns the same binding.
     */
    private val binding: Lazy<DialogCcbWhiteConfirmBinding> = lazy { DialogCcbWhiteConfirmBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private var privacyChecked = false
    private var h5Name = ""
    private var description = ""

    init {
        initView()
    }

    private fun togglePrivacy(view: View) {
        if (privacyChecked) {
            binding.value.imvPrivacy.setImageResource(R.mipmap.ic_privacy_noselected)
        } else {
            binding.value.imvPrivacy.setImageResource(R.mipmap.ic_privacy_selected)
        }
        // The icon is picked from the old value before the flag flips, so a false flag shows the
        // selected icon after the click and a true flag shows the unselected one.
        privacyChecked = !privacyChecked
    }

    private fun openAgreement(view: View) {
        SystemWebviewActivity.jump(context, "file:///android_asset/ccbagreement.html", "", false, false, true, 0, false, "")
    }

    fun getBinding(): DialogCcbWhiteConfirmBinding {
        return binding.value
    }

    fun getCancelButton(): VariableStateButton{
        return getBinding().btnCancel
    }

    fun getConfirmButton(): VariableStateButton{
        return getBinding().btnOk
    }

    fun initView() {
        AvatarLoader.loadAvatar(getBinding().imvAvatar, UserManager.getInstance().faceurl)
        getBinding().tvUserName.text = UserManager.getInstance().userName
        getBinding().tvPhone.text = StringUtil.hidePhone(UserManager.getInstance().phone)
        getBinding().tvUserInfo.text = "${ResourceUtil.getString(R.string.app_name)}用户信息"
        // design_bottom_sheet exists only after setContentView, which the getBinding() calls above
        // have already triggered.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)

        /*初始不同意隐私协议*/
        getBinding().imvPrivacy.setOnClickListener {
            togglePrivacy(it)
        }
        getBinding().tvAgreement.setOnClickListener {
            openAgreement(it)
        }
    }

    fun isPrivacyChecked(): Boolean {
        return privacyChecked
    }

    fun setPrivacyChecked(checked: Boolean ) {
        // Sets only the flag; the next tap on the checkbox flips from this value.
        this.privacyChecked = checked
    }

    fun setAgreementContent(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.description = des
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val metrics = activity.windowManager.defaultDisplay
        val attributes = window?.attributes
        // Stretches the dialog window to the full display width in pixels.
        attributes?.width = metrics.width
        window?.attributes = attributes
    }

    override fun onStart() {
        super.onStart()
        // 375dp, converted to pixels once at construction, is applied on every start.
        bottomSheetBehavior?.peekHeight = peekHeight
        getBinding().tvH5Name.text = h5Name
        getBinding().tvDes.text = description
    }

}
