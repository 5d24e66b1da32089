/*
 * Extends AdListener with callbacks for one rewarded video's life cycle: cached, failed, shown,
 * completed and closed. Ad objects are passed untyped as Any.
 */
package app.ad

interface RewardVideoListener : AdListener {
    /**
     * 视频加载完毕回调
     */
    fun onRewardVideoCached(rewardVideo: Any)

    /**
     * 获取广告失败
     */
    fun onRewardVideoError(error: Error)

    /**
     * 视频播放关闭回调
     */
    fun onRewardVideoClosed()

    /**
     * 视频播放显示回调
     */
    fun onRewardVideoShown(rewardVideo: Any)

    /**
     * 视频播放完成回调
     */
    fun onVideoComplete()
}
