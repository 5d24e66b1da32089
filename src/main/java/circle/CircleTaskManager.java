/*
 * Forwards a reading task to the ReadTaskManager singleton. bind sets the thread id, attaches the
 * progress view and then turns the task on. refresh passes straight through.
 */
package circle;

import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;

import readtask.ReadTaskManager;

/**
 * 浏览任务(圈子任务)：把帖子的阅读进度接到进度圈上，由ReadTaskManager计时
 */
public class CircleTaskManager {
    private static final CircleTaskManager INSTANCE = new CircleTaskManager();

    public static CircleTaskManager getInstance() {
        return INSTANCE;
    }

    public void bind(CircleTaskProgress progress, String threadId) {
        ReadTaskManager.getInstance().setThreadId(threadId);
        ReadTaskManager.getInstance().bindProgressView(progress);
        ReadTaskManager.getInstance().setActive(true);
    }

    public void refresh() {
        ReadTaskManager.getInstance().refresh();
    }
}
