package com.pelmevex.app107059.base.databinding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.pelmevex.app107059.base.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 *
 * @desc   : 使用databinding的activity基类
 */
abstract  class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * Assigned in initDataBinding, which onCreate runs before initData, so subclasses can use it
     * from initData onward.
     */
    lateinit var binding: V
    lateinit var viewModel: VM
    var viewModelId: Int = 0

    /**
     * 初始化ViewModel的id (0: BR._all)
     */
    open fun initVariableId(): Int = 0

    /**
     * 初始化界面传递参数
     */
    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * 是否关闭侧滑返回
     */
    open fun closeSlideBack(): Boolean = false

    /**
     * 布局id: by default the layout that the binding class V is named after (ActivityXxxBinding: activity_xxx)
     */
    open fun getLayoutId(): Int {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val layout = bindingClass.simpleName.removeSuffix("Binding").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        return resources.getIdentifier(layout, "layout", packageName)
    }

    /** The binding, as the screens call it. */
    fun m(): V = binding

    override fun onBeforeCreate(savedInstanceState: Bundle?) {}

    // Runs after super.onCreate and before init, so binding is ready in init.
    override fun onPrepare() {
        initDataBinding()
    }


    fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        binding.lifecycleOwner = this
    }

    fun initViewModel(): VM {
        // Must be read before initDataBinding passes viewModelId to setVariable.
        viewModelId = initVariableId()
        // Index 1 is VM because this class declares <V, VM>. This only resolves when the runtime
        // class's direct superclass is this class with concrete type arguments.
        val type = javaClass.genericSuperclass
        val modelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<BaseViewModel>
        } else {
            //如果没有指定泛型参数，则默认使用BaseViewModel
            BaseViewModel::class.java
        }
        // Scoped to this activity, so the same instance is returned after a configuration change.
        return ViewModelProviders.of(this).get(modelClass) as VM
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs onPrepare (initDataBinding) before initData, so binding and viewModel are ready there.
        super.onCreate(savedInstanceState)
        if (!closeSlideBack()) {
            setSlideBack()
        }
        initData(savedInstanceState)
    }
}
