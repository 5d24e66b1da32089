/*
 * Collects a guardian name and ID number as the other way of turning young mode on. Both text
 * watchers recompute whether confirm is clickable from the two fields after every edit. The
 * confirm handler checks only the ID number with IdCardValidator. It then writes the name, the
 * number and the mode flags and restarts into BaseFunctionActivity. The saved "guardian_name" and
 * "guardian_idcard" values are what VerifyGuardianInfoActivity later compares against, so the keys
 * must stay the same in both files.
 */
package com.pelmevex.app107059.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app107059.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app107059.databinding.ActivityGuardianInfoBinding
import com.pelmevex.app107059.base.databinding.BaseBindingActivity
import com.pelmevex.app107059.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.IdCardValidator
import com.wangjing.utilslibrary.KeyboardUtil
import appinfo.AppStatus

/**
 * 监护人信息填写页面
 */
class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        m().apply {
            // 返回按钮
            d.setOnClickListener { onBackClick(this@GuardianInfoActivity, it) }
            g.setContentInsetsAbsolute(0, 0)

            // 确认按钮
            f.setOnClickListener { onConfirmClick(this, this@GuardianInfoActivity, it) }

            // 姓名输入检测
            c.addTextChangedListener(NameInputWatcher(this))

            // 身份证输入检测
            b.addTextChangedListener(IdCardInputWatcher(this))

            // 延迟200ms自动唤起键盘
            c.postDelayed({ focusName(this) }, 200)
        }
    }

    private fun onBackClick(activity: GuardianInfoActivity, view: View) {
        activity.finish()
    }

    private fun onConfirmClick(
        binding: ActivityGuardianInfoBinding,
        activity: GuardianInfoActivity,
        view: View
    ) {
        // The text is taken as typed, with no trimming, so a trailing space becomes part of the
        // stored name or ID and must be typed again when verifying.
        val name = binding.c.text.toString()
        val idCard = binding.b.text.toString()

        // 校验身份证号码
        if (!IdCardValidator.isValid(idCard)) {
            binding.h.visibility = View.VISIBLE
            binding.h.text = "身份证格式不正确"
            // On failure nothing is written and the screen stays open for correction.
            return
        }

        // 保存信息并开启青少年模式
        MMKV.defaultMMKV().apply {
            putBoolean("is_open_young_mode", true)
            putString("guardian_name", name)
            putString("guardian_idcard", idCard)
            encode("useBaseFunctionMode", true)
        }
        AppStatus.isYoungMode = true

        // 跳转到浏览模式主页面
        val intent = Intent(activity.mContext, BaseFunctionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // This activity is not finished explicitly; the cleared task removes it along with the
        // rest of the stack.
        activity.startActivity(intent)

        activity.showToast("已开启")
    }

    /**
     * 确保姓名输入框获取焦点并弹出键盘
     */
    private fun focusName(binding: ActivityGuardianInfoBinding) {
        KeyboardUtil.showKeyboard(binding.c)
    }

    /**
     * 监听输入框，只控制按钮启用状态
     */
    class NameInputWatcher(private val binding: ActivityGuardianInfoBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            binding.f.isClickable =
                binding.c.text.isNotEmpty() && binding.b.text.isNotEmpty()
        }
    }

    /**
     * 监听输入框，只控制按钮启用状态
     */
    class IdCardInputWatcher(private val binding: ActivityGuardianInfoBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            binding.f.isClickable =
                binding.c.text.isNotEmpty() && binding.b.text.isNotEmpty()
        }
    }
}
