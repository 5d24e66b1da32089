/*
 * Builds the start-live screen's view binding as a zero-argument function, so it can be handed
 * over as a lazy initializer.
 */
package com.pelmevex.app107059.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app107059.databinding.ActivityStartliveBinding
import com.pelmevex.app107059.base.BaseActivity

/***
 * 开始直播ViewBinding初始化
 */
class StartLiveBindingInitializer(private val activity:BaseActivity):Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // Looks up the binding's static method c that takes a LayoutInflater. The null receiver
        // works only because that method is static.
        val binding = ActivityStartliveBinding::class.java.getMethod("c", LayoutInflater::class.java)
            .invoke(null, activity.getLayoutInflater()) as ActivityStartliveBinding
        // Extra views are set up before the binding's root becomes the content view.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
