/*
 * Counts reading seconds for one thread on the main looper and shows them as a percentage in a
 * bound CircleTaskProgress. setActive(true) starts a one-second tick that adds a second only if
 * the page was scrolled within IDLE_MS, and it reposts until TASK_SECONDS are reached;
 * setActive(false), stop and reset cancel it. The count survives rebinding views and is cleared
 * only when a different thread id is set or on reset.
 */
package readtask;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;

/**
 * 阅读任务计时：页面活动(最近有滚动)时每秒推进进度圈，读满 TASK_SECONDS 秒即完成
 */
public class ReadTaskManager {
    public static final int TASK_SECONDS = 30;
    /** Reading counts only while the page was scrolled within this time. */
    static final long IDLE_MS = 10_000L;
    private static final ReadTaskManager INSTANCE = new ReadTaskManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CircleTaskProgress progressView;
    private String threadId;
    private boolean active;
    private int seconds;
    private long lastScrollTime = System.currentTimeMillis();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!active) {
                return;
            }
            // A page idle for more than ten seconds keeps ticking without counting, so counting
            // picks up again after the next scroll.
            if (System.currentTimeMillis() - lastScrollTime <= IDLE_MS && seconds < TASK_SECONDS) {
                seconds++;
                show();
            }
            // Once the count reaches 30 the tick stops reposting itself.
            if (seconds < TASK_SECONDS) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public static ReadTaskManager getInstance() {
        return INSTANCE;
    }

    public void setThreadId(String threadId) {
        // A null or repeated id keeps the count, so coming back to the same thread continues from
        // where it stopped.
        if (threadId != null && !threadId.equals(this.threadId)) {
            seconds = 0;
        }
        this.threadId = threadId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void bindProgressView(CircleTaskProgress view) {
        progressView = view;
        show();
    }

    public void setActive(boolean active) {
        // Removing first keeps at most one tick queued even when setActive(true) is called twice
        // in a row.
        handler.removeCallbacks(tick);
        this.active = active;
        if (active) {
            // Activation counts as a scroll, so the first ten seconds count even with no
            // scrolling.
            lastScrollTime = System.currentTimeMillis();
            handler.postDelayed(tick, 1000L);
        }
    }

    /** The user scrolled: reading goes on. */
    public void onScrolled() {
        lastScrollTime = System.currentTimeMillis();
    }

    public void refresh() {
        show();
    }

    public void stop() {
        setActive(false);
    }

    public void reset() {
        stop();
        seconds = 0;
        threadId = null;
        progressView = null;
    }

    public int getSeconds() {
        return seconds;
    }

    private void show() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
            // Integer percent, rounded down: 7 seconds gives 7 * 100 / 30 = 23.
            progressView.setProgress(seconds * 100 / TASK_SECONDS);
        }
    }
}
