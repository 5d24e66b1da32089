package com.pelmevex.app107059.qfim.sync

/**
 * Reports the outcome of a sync run.
 */
interface SyncResultListener {
    /**
     * @param isSuccess 数据同步结果(成功或者失败)
     */
    fun onResult(isSuccess: Boolean);

}
