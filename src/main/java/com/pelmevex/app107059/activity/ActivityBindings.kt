package com.pelmevex.app107059.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app107059.base.BaseActivity

/**
 * The screen's view binding, inflated through the binding class's static inflate method and set
 * as the content view the first time it is read (a BaseActivity's loading view drawn above it).
 */
inline fun <reified VB : ViewBinding> Activity.binding(): Lazy<VB> = lazy {
    // VB must have a static inflate(LayoutInflater). Because it is lazy, inflation and
    // setContentView run once, on first read.
    val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    (this as? BaseActivity)?.initExtraViews()
    setContentView(binding.root)
    binding
}
