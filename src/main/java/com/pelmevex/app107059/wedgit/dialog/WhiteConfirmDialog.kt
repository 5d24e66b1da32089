/*
 * Shows a bottom sheet with the logged-in user's avatar, name and masked phone, two
 * caller-supplied text lines, and cancel and confirm buttons whose listeners the caller attaches.
 * The binding is inflated and set as content on first access inside initView, which the
 * constructor calls. setContent only stores the two strings; onStart copies them into the views
 * and reapplies the peek height, so they must be set before show(). onContentChanged widens the
 * window to the display width.
 */
package com.pelmevex.app107059.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app107059.R
import com.pelmevex.app107059.databinding.DialogWhiteConfirmBinding
import com.pelmevex.app107059.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qianfanyun.base.util.AvatarLoader
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResourceUtil
import com.wangjing.utilslibrary.StringUtil
import account.UserManager

/**
* 用户信息确认弹窗
* */
class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private val peekHeight: Int = DensityUtil.dp2px(context, 375f)
    /**
     * The context must be an Activity, or construction fails with ClassCastException.
     */
    private val activity: Activity = context as Activity
    /**
     * The first binding.value read inflates the layout and sets it as content; later reads reuse
     * the same binding.
     */
    private val binding: Lazy<DialogWhiteConfirmBinding> = lazy { DialogWhiteConfirmBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private var h5Name = ""
    private var description = ""

    init {
        initView()
    }

    fun getBinding(): DialogWhiteConfirmBinding {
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
        // The sheet container is found only because the getBinding() calls above have already set
        // the content view; making it transparent lets the layout's own background show.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)

    }

    fun setContent(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.description = des
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val metrics = activity.windowManager.defaultDisplay
        val attributes = window?.attributes
        // The window width becomes the display width in pixels, replacing the dialog's default
        // width.
        attributes?.width = metrics.width
        window?.attributes = attributes
    }

    override fun onStart() {
        super.onStart()
        // The 375dp value is converted to pixels once at construction and applied on each start.
        bottomSheetBehavior?.peekHeight = peekHeight
        getBinding().tvH5Name.text = h5Name
        getBinding().tvDes.text = description
    }

}
