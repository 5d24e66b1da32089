package com.pelmevex.app107059.base.databinding

import androidx.lifecycle.ViewModel

/**
 * ViewModel基类 of the data-binding screens
 */
open class BaseViewModel : ViewModel()
