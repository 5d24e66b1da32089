/*
 * Each method has an empty body. The int arguments carry a scroll height, a collect status or an
 * action bar height.
 */
package listener;

/**
 * 帖子页分享面板里的操作回调；不关心的操作不必覆盖
 */
public abstract class ShareListener {
    public void onPageJump() {
    }

    public void onLoadShareWeb() {
    }

    public void onScrollPositionChanged(int height) {
    }

    public void onReload() {
    }

    public void onReverseOrder() {
    }

    public void onCollectChanged(int status) {
    }

    public void onHeightChanged(int actionBarHeight) {
    }

    public void onFinish() {
    }
}
