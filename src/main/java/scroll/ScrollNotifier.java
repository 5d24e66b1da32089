/*
 * Forwards page scroll events to the read-task manager through one shared instance, so reading
 * time keeps counting.
 */
package scroll;

import readtask.ReadTaskManager;

/**
 * 页面滚动的通知：滚动说明用户在读，阅读任务据此继续计时
 */
public class ScrollNotifier {
    private static final ScrollNotifier INSTANCE = new ScrollNotifier();

    public static ScrollNotifier getInstance() {
        return INSTANCE;
    }

    public void onScrolled() {
        ReadTaskManager.getInstance().onScrolled();
    }
}
