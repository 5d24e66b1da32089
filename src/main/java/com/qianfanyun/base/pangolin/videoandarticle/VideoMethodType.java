package com.qianfanyun.base.pangolin.videoandarticle;

/**
 * What a column hands on to its content video page: its life-cycle and visibility changes.
 */
public enum VideoMethodType {
    MethodType_Refresh,
    /**
     * UserVisibleHint and HiddenChanged carry visibility; the others are life-cycle steps.
     */
    MethodType_UserVisibleHint,
    MethodType_HiddenChanged,
    MethodType_Pause,
    MethodType_Resume,
    MethodType_Destroy
}
