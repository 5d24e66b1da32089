/*
 * Base fragment that inflates a data-binding layout and attaches a ViewModel whose class is the
 * subclass's second generic argument. createBindingView inflates the layout named by layoutId into
 * binding; onCreateView then creates the ViewModel and stores it in the binding under the id from
 * initVariableId. initDataBinding reads binding, which only createBindingView assigns, so that
 * hook must have run first.
 */
package com.pelmevex.app107059.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.qianfanyun.base.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 *
 * @desc   : 使用databinding的fragment基类
 */

abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment()  {

    private lateinit var binding: V
    private lateinit var viewModel: VM
    private var viewModelId: Int = 0


    /**
     * 初始化ViewModel的id
     */
    abstract fun initVariableId(): Int

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup): View? {
        // attachToParent is false, so the root is only returned here and the caller adds it to the
        // container.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        return binding.root
    }

    private fun initDataBinding() {
        viewModel = initViewModel()
        binding.setVariable(viewModelId, viewModel)
        // The view's lifecycle, not the fragment's, so observers stop when the view is destroyed
        // while the fragment stays alive, such as on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun initViewModel(): VM {
        viewModelId = initVariableId()
        val type = javaClass.genericSuperclass
        val modelClass = if (type is ParameterizedType) {
            // Index 1 is VM in <V, VM>, read from the direct superclass only, so the concrete
            // screen must extend this class with both arguments given.
            type.actualTypeArguments[1] as Class<BaseViewModel>
        } else {
            //如果没有指定泛型参数，则默认使用BaseViewModel
            BaseViewModel::class.java
        }
        // Scoped to this fragment, so the same instance is returned again when the view is
        // recreated.
        return ViewModelProviders.of(this).get(modelClass) as VM
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        useDefaultLayout = false
        var rootView =  super.onCreateView(inflater, container, savedInstanceState)
        initDataBinding()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
