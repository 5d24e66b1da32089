/*
 * Checks a guardian name and ID number against the values GuardianInfoActivity saved in MMKV
 * before a password reset is allowed. As on the setup screen, the watchers make confirm clickable
 * only when both fields are non-empty. The confirm handler requires both saved values to exist and
 * both entries to match them exactly. Then it opens ResetYoungModePasswordActivity and finishes,
 * so back from the reset flow does not return here. Any mismatch, or missing saved data, only
 * reveals the error view.
 */
package com.pelmevex.app107059.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app107059.databinding.ActivityVerifyGuardianInfoBinding
import com.pelmevex.app107059.base.databinding.BaseBindingActivity
import com.pelmevex.app107059.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtil

/**
 * 验证监护人信息页面
 */
class VerifyGuardianInfoActivity : BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        m().apply {
            // 返回按钮
            d.setOnClickListener { onBackClick(this@VerifyGuardianInfoActivity, it) }
            g.setContentInsetsAbsolute(0, 0)

            // 确认按钮
            f.setOnClickListener { onConfirmClick(this, this@VerifyGuardianInfoActivity, it) }

            // 姓名输入检测
            c.addTextChangedListener(NameInputWatcher(this))

            // 身份证输入检测
            b.addTextChangedListener(IdCardInputWatcher(this))

            // 延迟200ms自动唤起键盘
            c.postDelayed({ focusName(this) }, 200)
        }
    }

    private fun onBackClick(activity: VerifyGuardianInfoActivity, view: View) {
        activity.finish()
    }

    private fun onConfirmClick(
        binding: ActivityVerifyGuardianInfoBinding,
        activity: VerifyGuardianInfoActivity,
        view: View
    ) {
        val name = binding.c.text.toString()
        val idCard = binding.b.text.toString()

        // 读取已保存的监护人信息进行校验
        val savedName = MMKV.defaultMMKV().getString("guardian_name", null)
        val savedIdCard = MMKV.defaultMMKV().getString("guardian_idcard", null)

        // 校验是否匹配
        if (savedName == null || savedIdCard == null || name != savedName || idCard != savedIdCard) {
            binding.h.visibility = View.VISIBLE
            // The error view is never hidden again here, so it stays shown through later edits
            // until a successful confirm leaves the screen.
            return
        }

        // 校验通过，跳转到重设密码页面
        val intent = Intent(activity.mContext, ResetYoungModePasswordActivity::class.java)
        // No task flags are used, so the reset screens open on top of whatever launched this
        // verify screen.
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * 确保姓名输入框获取焦点并弹出键盘
     */
    private fun focusName(binding: ActivityVerifyGuardianInfoBinding) {
        KeyboardUtil.showKeyboard(binding.c)
    }

    /**
     * 监听姓名输入框，控制按钮启用状态
     */
    class NameInputWatcher(private val binding: ActivityVerifyGuardianInfoBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * The result depends on both fields, not just the one edited; for example, an empty name
         * with a full ID still gives false.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.f.isClickable =
                binding.c.text.isNotEmpty() && binding.b.text.isNotEmpty()
        }
    }

    /**
     * 监听身份证输入框，控制按钮启用状态
     */
    class IdCardInputWatcher(private val binding: ActivityVerifyGuardianInfoBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Same rule as NameInputWatcher, so an edit to either field rechecks both.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.f.isClickable =
                binding.c.text.isNotEmpty() && binding.b.text.isNotEmpty()
        }
    }
}
