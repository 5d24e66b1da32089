/*
 * Shows a personal info guide screen whose only wired action is the close button, which simply
 * finishes the activity; the layout is inflated and installed lazily on first use of binding in
 * init.
 */
package com.pelmevex.app107059.activity.My

import android.os.Bundle
import android.view.View

import com.pelmevex.app107059.databinding.ActivityPersonInfoGuideBinding
import com.pelmevex.app107059.base.BaseActivity

class PersonInfoGuideActivity : BaseActivity() {
    // Inflating the binding also installs it as the content view
    private val binding by lazy {
        ActivityPersonInfoGuideBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun setAppTheme() {

    }

    fun onCloseClick(v: View) {
        finish()
    }
}
