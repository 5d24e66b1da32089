/*
 * Debug screen that fills a vertical RecyclerView with label/value DebugBean rows chosen by the
 * "type" extra: 1 build and server info, 2 device info, 3 push status and tokens, 4 a location
 * lookup. Types 1 to 3 fill list synchronously, and init pushes it to the adapter once. Type 4
 * leaves list empty at that point; the permission and location callbacks later append to the same
 * list and push it again. The close control ends the screen through viewClick.
 */
package com.pelmevex.app107059.activity

import location.LocationCallback
import location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app107059.MyApplication
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app107059.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app107059.entity.DebugBean
import com.pelmevex.app107059.util.ActivityNavigator
import com.pelmevex.app107059.util.PermissionHelper
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.util.DeviceInfo
import com.qianfanyun.base.util.DeviceTokenHolder
import com.wangjing.utilslibrary.NotificationUtil
import com.wangjing.utilslibrary.ResourceUtil
import config.HostConfig
import kotlin.properties.Delegates

/**
 * 测试信息界面
 * @property type Int
 * @property infoAdapter DebugDetailInfoAdapter?
 * @property list MutableList<DebugBean>
 * @property binding ActivityDebuginfoDetailBinding
 */
class DebugDetailInfoActivity : BaseActivity() {
    /**
     * Delegates.notNull throws if this is read before init assigns it from the intent.
     */
    var type by Delegates.notNull<Int>()

    var infoAdapter : DebugDetailInfoAdapter ?= null
    var list : MutableList<DebugBean> = mutableListOf()
    val binding: ActivityDebuginfoDetailBinding by lazy {
        ActivityDebuginfoDetailBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()

        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter

        // A missing extra falls back to 1. A value outside 1 to 4 matches no branch, leaves
        // tvTitle untouched and shows an empty list.
        type = intent.getIntExtra("type",1)
        when(type){
            1->{
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:",ResourceUtil.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:",ResourceUtil.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", ActivityNavigator.getChannelName()))
                list.add(DebugBean("当前host地址:", HostConfig.getHost()))
                list.add(DebugBean("当前聊天服务:", "千信"))
                // The cloud_content_open resource picks the label: 0, 1 and 2 each have their own
                // text, and any other value, including a negative one, shows "All".
                val cloud = resources.getInteger(R.integer.cloud_content_open)
                val cloudStr = when(cloud){
                    0 ->{
                        "无"
                    }
                    1 ->{
                        "云小说"
                    }
                    2 ->{
                        "云视频-云内容"
                    }
                    else ->{
                        "All"
                    }
                }
                list.add(DebugBean("当前穿山甲集成:", cloudStr))
            }
            2->{
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceInfo.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceInfo.getManufacturer()))
            }
            3->{
                binding.tvTitle.text = "友盟信息"
                list.add(DebugBean("友盟的DeviceToken:", DeviceTokenHolder.getToken(), true))
                // A second row with a blank label and value carries the same token as its fourth
                // argument.
                list.add(DebugBean("", "", false,DeviceTokenHolder.getToken()))
                // Push counts as on only when the app flag is set and system notifications are
                // enabled; if either is false, the status is 0.
                val status: Int = if (MyApplication.pushStatus && NotificationUtil.isNotificationEnabled(mContext)) {
                    1
                } else {
                    0
                }
                var errMsg = MyApplication.pushErrStr
                // When system notifications are disabled, that fact is placed in front of the
                // stored push error, so the off row reports both causes.
                if (!NotificationUtil.isNotificationEnabled(mContext)) {
                    errMsg = "手机系统通知权限未开启  ${MyApplication.pushErrStr}"
                }
                list.add(DebugBean("设备推送开启状态:",if(status != 0) { "开启" } else { "关闭 ==>${errMsg}" }))
                // A null or empty vendor token counts as unsupported, and the stored error text is
                // shown instead of the two token rows.
                if(!TextUtils.isEmpty(MyApplication.thirdPushToken)){
                    list.add(DebugBean("设备对厂商推送的支持情况:","支持"))
                    list.add(DebugBean("厂商推送平台的token:",MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false,MyApplication.thirdPushToken))
                }else{
                    list.add(DebugBean("设备对厂商推送的支持情况:","${MyApplication.thirdPushTokenErr}"))
                }
            }
            4 -> {
                // Nothing is added here; rows for this type come later from the permission
                // callbacks below.
                requestLocationPermission()
            }
        }
        // This runs for every type, so type 4 first shows an empty list.
        infoAdapter?.setData(list)
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission() {
        // The noPermission path adds a hint row; the hasPermission path starts the location
        // request.
        PermissionHelper.checkLocationPermission(this, object : PermissionHelper.PermissionCallback {
            override fun noPermission() {
                showNoLocationPermission()
            }

            override fun hasPermission() {
                showBaiduLocation()
            }
        })
    }

    /**
     * 百度定位
     */
    fun showBaiduLocation() {
        binding.tvTitle.text = "百度定位"
        LocationManager.getInstance().requestLocation(mContext, object : LocationCallback {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    // Fields of a null result appear as the text "null" in these rows, through
                    // string concatenation.
                    list.add(DebugBean("经纬度:", "经度Longitude=>" + resultEntity?.longitude + "\n纬度Latitude=>" + resultEntity?.latitude, true))
                    list.add(DebugBean("地址Address", "" + resultEntity?.address, true))
                }
                infoAdapter?.let {
                    // Rows are appended to the shared list and the whole list is set again, so
                    // each success adds two more rows to what is shown.
                    infoAdapter?.setData(list)
                }
            }

            override fun locationError(errorMessage: String?) {

            }
        }, true)
    }
    /**
     * 没有定位权限
     */
    fun showNoLocationPermission() {
        binding.tvTitle.text = "百度定位"
        // The hint row has an empty value, and it is pushed to the adapter here because no
        // location request follows.
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.setData(list)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun viewClick(view:View?){
        // A null view or any other id does nothing; only rl_finish_debuginfo_detail closes the
        // screen.
        when(view?.id){
            R.id.rl_finish_debuginfo_detail->{
                finish()
            }
        }
    }
}
