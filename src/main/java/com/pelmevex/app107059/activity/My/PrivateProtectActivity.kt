/*
 * Drives a privacy settings screen with three parts. Two switches read their state from the
 * default MMKV store and write it back. A fixed list of four runtime permissions shows, for each
 * row, whether that permission is currently granted. A last row withdraws consent to the privacy
 * policy and exits the app. The first read of binding in init inflates the layout and sets the
 * content view, and every later step needs those views.
 */
package com.pelmevex.app107059.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import permission.RelationCheckCallback

import com.pelmevex.app107059.R
import com.pelmevex.app107059.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app107059.entity.my.PrivatePermissionEntity
import com.qianfanyun.base.BaseView
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.ActivityJumper

import prefs.SpUtils

import config.AppConfig

/**
 * 隐私保护设置页：历史记录开关、系统权限列表、撤回隐私政策同意。
 */
class PrivateProtectActivity : BaseActivity() {
    // 通过反射调用生成的 inflate 方法，并设置为页面内容
    val binding: ActivityPrivateProtectBinding by lazy {
        // The first read of binding inflates the layout and installs it as the content view, so no
        // view may be touched before this property is accessed. The lookup by the name "inflate" fails
        // at runtime if that static method is renamed.
        val viewBinding = ActivityPrivateProtectBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivateProtectBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * binding is read on the first line, so the views exist before any listener is attached. The
     * four setup calls after it touch separate views and do not depend on one another's order.
     */
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.ivBack.setOnClickListener { onBackClick() }
        bindGuideClick()
        bindRevokeClick()
        initToggles()
        initPermissionList()
    }

    override fun setAppTheme() {}

    private fun onBackClick() {
        finish()
    }

    fun bindGuideClick() {
        binding.rlPersonInfoGuide.setOnClickListener { openPersonInfoGuide() }
    }

    private fun openPersonInfoGuide() {
        startActivity(Intent(this, PersonInfoGuideActivity::class.java))
    }

    fun initToggles() {
        // 不保留搜索历史
        val isNotSaveSearchHistory = MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!
        binding.toggleSearchHistory.setToggle(isNotSaveSearchHistory)
        binding.toggleSearchHistory.setOnToggleChanged { on ->
            setNotSaveSearchHistory(on)
        }
        // 不保留阅读历史
        val isNotSaveReadHistory = MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!
        binding.toggleReadHistory.setToggle(isNotSaveReadHistory)
        binding.toggleReadHistory.setOnToggleChanged { on ->
            setNotSaveReadHistory(on)
        }
    }

    /**
     * Writes under the same key that initToggles reads, so the switch shows this value when the
     * screen is opened again. If defaultMMKV is null, the safe call skips the write without any
     * error.
     */
    private fun setNotSaveSearchHistory(on: Boolean) {
        if (on) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    /**
     * Mirrors setNotSaveSearchHistory for the read history key. Both branches store exactly the
     * value of on.
     */
    private fun setNotSaveReadHistory(on: Boolean) {
        if (on) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }
    }

    fun initPermissionList() {
        // The title embeds the app name in quotes, for example a name X gives 允许"X".
        binding.tvPermissionTitle.text = "允许\"${getString(R.string.app_name)}\""
        // Each entry pairs a label and description with the manifest permission whose grant state
        // its row shows. The list order is the row order.
        val privateProtectPermissions = mutableListOf<PrivatePermissionEntity>(
            PrivatePermissionEntity("存储空间信息", "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息", Manifest.permission.READ_EXTERNAL_STORAGE),
            PrivatePermissionEntity("音视频信息（摄像头）", "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息", Manifest.permission.CAMERA),
            PrivatePermissionEntity("音视频信息（麦克风）", "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息", Manifest.permission.RECORD_AUDIO),
            PrivatePermissionEntity("精确位置信息", "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控", Manifest.permission.ACCESS_FINE_LOCATION)
        )
        binding.rvPermission.layoutManager = LinearLayoutManager(mContext)
        binding.rvPermission.adapter = PermissionAdapter(this, privateProtectPermissions)
        // Draws a one pixel light grey line between rows, with both trailing numbers left at zero.
        binding.rvPermission.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))
    }

    /**
     * Keeps the activity both to inflate rows and as the context for permission checks. Every row
     * click, granted or not, calls the same settings jump.
     */
    class PermissionAdapter(private val activity: Activity, private val privatePermissionEntities: MutableList<PrivatePermissionEntity>) : RecyclerView.Adapter<BaseView>() {
        override fun getItemCount(): Int = privatePermissionEntities.size

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            holder.setText(R.id.tv_name, privatePermissionEntities[position].name)
            holder.setText(R.id.tv_des, privatePermissionEntities[position].des)
            // The grant state is checked on every bind, so a label reflects the permission as it
            // was when that row was last bound. For example, granting CAMERA in settings changes
            // its label only after the row is bound again.
            if (ContextCompat.checkSelfPermission(activity, privatePermissionEntities[position].permission) == PackageManager.PERMISSION_GRANTED) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            holder.itemView.setOnClickListener {
                RelationCheckCallback.goToPermissionSettings(activity)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            // Passing false for attachToRoot lets the RecyclerView attach the row itself, while
            // parent still supplies the layout params.
            return BaseView(LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false))
        }
    }

    fun bindRevokeClick() {
        binding.rlWithdraw.setOnClickListener { showRevokeDialog() }
    }

    private fun showRevokeDialog() {
        val dialog = Custom2btnDialog(this)
        dialog.showInfo("撤回个人信息保护政策同意，您将安全退出App，我们将停止在当前设备收集您的个人信息。", "撤回并退出", "取消")
        dialog.getNegativeButton().setOnClickListener { dialog.dismiss() }
        dialog.getPositiveButton().setTextColor(Color.RED)
        dialog.getPositiveButton().setOnClickListener {
            dialog.dismiss()
            // Clears both the persisted flag and the in-memory AppConfig value before exiting, so
            // the two agree that consent is withdrawn.
            SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false)
            AppConfig.isAgreePrivacyPolicy = false
            ActivityJumper.exitApp()
        }
    }
}
