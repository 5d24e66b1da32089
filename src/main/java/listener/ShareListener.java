package listener;

/**
 * 帖子页分享面板里的操作回调
 */
public interface ShareListener {
    void onPageJump();

    void onLoadShareWeb();

    void onScrollPositionChanged(int height);
}
