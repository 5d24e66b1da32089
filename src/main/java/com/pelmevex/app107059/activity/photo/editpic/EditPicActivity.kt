/*
 * Edits the image whose path arrives in the "path" extra, decoded within 1024×1024 and shown in
 * imgView. Bottom-bar clicks go through onModeClick, which toggles the view's doodle, clip or
 * mosaic mode and calls updateModeViews to sync the selected buttons and panels. Undo is
 * dispatched by the current mode. Finishing saves the edited bitmap as a JPEG on a background task
 * and hands its path to the callback held by MapNavigator. onDestroy clears that callback.
 */
package com.pelmevex.app107059.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import bitmaputil.BitmapUtil
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.photo.editpic.core.DoodleListeners
import com.pelmevex.app107059.activity.photo.editpic.core.IMGMode
import com.pelmevex.app107059.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app107059.databinding.ActivityEditPicBinding
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.util.AsyncUtil
import com.wangjing.utilslibrary.LogUtil
import config.PathConfig
import imageutil.ImageUtil
import java.io.File
import map.MapNavigator

class EditPicActivity : BaseActivity(), View.OnClickListener {

    /**
     * The first access inflates through the binding's static inflate method, runs initExtraViews,
     * then sets the content view. Because init touches binding first, this is where the screen's
     * layout gets attached.
     */
    val binding by lazy<ActivityEditPicBinding> {
        val viewBinding = ActivityEditPicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditPicBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        // This stays null if the intent has no "path" extra.
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        binding.tvMskStyleOne.isSelected = true
        // Swaps the mosaic-back and undo icons between their plain and enabled images whenever the
        // view reports that undo is possible or not.
        binding.imgView.setDoodleMaskListener(object :
            DoodleListeners.DoodleMaskListener {
            override fun onMaskBackChanged(isCanBack: Boolean) {
                if (!isCanBack) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelChanged(isCanCancel: Boolean) {
                if (!isCanCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        // Decoding is bounded by MAX_WIDTH and MAX_HEIGHT.
        val bg = BitmapUtil.decodeBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bg)
        binding.imgView.setPenColor(Color.WHITE)
        // The lambda's arguments are unused. The pen color is read back from the group's checked
        // color instead.
        binding.colorGroup.setOnCheckedChangeListener{radioGroup, i ->
            binding.imgView.setPenColor(binding.colorGroup.getCheckColor())
            LogUtil.d(binding.colorGroup.getCheckColor().toString() + "颜色")
        }
    }

    /**
     * [初始化底部Bar的显示]
     */
    fun updateModeViews() {
        // Everything is cleared first, then only the active mode's button and panel are turned on.
        // NONE, CLIP and any other mode leave both panels hidden.
        binding.tvMask.setSelected(false)
        binding.tuya.setSelected(false)
        binding.layoutDoodle.visibility = View.GONE
        binding.layoutMosaic.visibility = View.GONE
        when (binding.imgView.getMode()) {
            IMGMode.NONE -> {}
            IMGMode.DOODLE -> {
                binding.tuya.setSelected(true)
                binding.layoutDoodle.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.setSelected(true)
                binding.layoutMosaic.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
    //截图最大宽高
    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }


    override fun onClick(v: View) {
        val id = v.id
        // 涂鸦模式
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_club) {
            // Setting NONE first means the CLIP toggle that follows never switches clip off. For
            // example, from DOODLE the mode becomes NONE and then CLIP, and from CLIP it becomes
            // NONE and then CLIP again, assuming getMode reports the mode just set.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // 撤销
        if (id == R.id.btn_undo) {
            // Undo acts only in doodle or mosaic mode. In other modes the click is ignored.
            val mode = binding.imgView.getMode()
            if (mode == IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (mode == IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }
        val layoutClip = binding.layoutClip
        // 取消截图
        if (id == R.id.iv_club_cancel) {
            // Cancelling and finishing a clip both hide the clip bar, restore the bottom bar and
            // return the mode to NONE. onModeClick(NONE) yields NONE from any current mode.
            binding.imgView.cancelClip()
            layoutClip.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        // 完成裁剪
        if (id == R.id.iv_club_finish) {
            binding.imgView.doneClip()
            layoutClip.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        // 原图
        if (id == R.id.tv_original) {
            binding.imgView.resetToOriginal()
        }
        // 旋转
        if (id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }
        if (id == R.id.tv_msk_back) {
            // Unlike btn_undo, this undoes the mosaic without checking the current mode.
            binding.imgView.undoMosaic()
        }
        if (id == R.id.tv_msk_style_one) {
            // The two mosaic style buttons are kept mutually exclusive, and each one passes its
            // style along with MOSAIC mode.
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (id == R.id.tv_last_finish) {
            // saveToFile is called with quality 100 and a file name taken from the current
            // millisecond time under IMAGE_CACHE_DIR. Its result is what AsyncUtil.execute
            // receives.
            AsyncUtil.execute(
                ImageUtil.saveToFile(binding.imgView.saveBitmap(),
                    File(PathConfig.IMAGE_CACHE_DIR + System.currentTimeMillis() + ".jpg"),
                    100,
                    true),
                object : AsyncUtil.Callback {
                    override fun onSuccess(path: String) {
                        // The screen is closed first, then the saved path is delivered. The !!
                        // throws if no callback has been registered.
                        onBackPressed()
                        MapNavigator.Holder.instance.getCallback()!!.getData(path)
                    }

                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared callback is cleared so it is not kept once this screen is gone.
        MapNavigator.Holder.instance.setCallback(null)
    }

    /**
     * [点击切换图片编辑模式]
     *
     * @param v
     */
    fun onModeClick(v: IMGMode) {
        // Choosing the current mode again turns editing off. For example, DOODLE while in DOODLE
        // becomes NONE, while MOSAIC while in DOODLE becomes MOSAIC.
        var mode = v
        if (binding.imgView.getMode() == v) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)
        updateModeViews()
        // Only entering CLIP swaps the bottom bar for the clip bar. The two bars are swapped back
        // by the clip cancel and finish buttons.
        if (mode == IMGMode.CLIP) {
            binding.layoutClip.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        }
    }

    override fun setAppTheme() {
        // Turns off dark status-bar icons for this screen.
        setStatusBarIconDark(false)
    }
}
